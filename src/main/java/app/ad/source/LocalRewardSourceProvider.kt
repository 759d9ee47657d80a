/*
 * Builds one AdServiceHolder lazily on the first get() call and returns that same instance on
 * every later call.
 */
package app.ad.source

import app.ad.report.AdServiceHolder

/** The app's one LocalRewardSource. */
object LocalRewardSourceProvider {
    private val source: LocalRewardSource by lazy { AdServiceHolder() }

    @JvmStatic
    fun get(): LocalRewardSource = source
}
