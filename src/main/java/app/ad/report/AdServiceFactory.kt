/*
 * Every call builds a new Retrofit and service and reads the property again. Retrofit rejects a
 * base URL that does not end in a slash.
 */
package app.ad.report

import ad.api.AdApi
import app.ad.service.AdService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the AdService on the ad server's address, taken from the setting (system property)
 * ad.server.url; by default the stand-in server on this machine.
 */
object AdServiceFactory : () -> AdService {
    override fun invoke(): AdService {
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("ad.server.url", "http://localhost:8765/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return AdService(retrofit.create(AdApi::class.java))
    }
}
