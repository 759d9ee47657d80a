/*
 * Each call builds a new service through the factory, with its own Retrofit.
 */
package app.ad.report2

import app.ad.report.AdServiceFactory
import app.ad.service.AdService

/** Makes the reporter's AdService (the same as [AdServiceFactory] makes). */
object ServiceInitializer : () -> AdService {
    override fun invoke(): AdService = AdServiceFactory()
}
