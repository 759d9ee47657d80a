/*
 * A Koin module of data singletons, each created once on its first request.
 */
package app.data

import com.google.gson.Gson
import contacts.ContactLoader
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module

/**
 * Data-side singles: the HTTP client (with the app's interceptor), the JSON codec, the contact
 * reader and the media-store file repository.
 */
object DataModules {
    val dataModule = module {
        // get<Interceptor>() resolves when the client is first built, so a module that defines an
        // Interceptor must be loaded as well.
        single { OkHttpClient.Builder().addInterceptor(get<Interceptor>()).build() }
        single { Gson() }
        single { ContactLoader() }
        single<app.files.FileRepository> { app.files.FileRepositoryImpl(get()) }
    }
}
