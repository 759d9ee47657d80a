/*
 * Looks up one Koin dependency picked by an integer index when the resolver is invoked. Many
 * indexes map to the same type: TransferService, TransferManager, Gson, ConfigSource and
 * ContactLoader each appear under more than one index.
 */
package app.transfer2

import app.transfer.TransferManager
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.service.LoginService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/**
 * Holds the Koin component to resolve against and the index that picks the type; both are fixed
 * when the resolver is constructed.
 */
class KoinResolver(
    private val scope: KoinComponent,
    private val index: Int,
) : () -> Any? {
    /**
     * The lookup runs again on each call, so the result is whatever Koin gives at that moment.
     */
    override fun invoke(): Any? {
        // Cases are matched by value, not by position in the list. Any index not listed, such as
        // 29 or -1, falls through to ConfigSource, which 23 and 26 also give. For example, 19 and
        // 25 both resolve Gson.
        val instance = when (index) {
            12 -> scope.getKoin().get<app.wifidirect.TransferService>()
            27 -> scope.getKoin().get<CoroutineScope>()
            18 -> scope.getKoin().get<TransferManager>()
            21 -> scope.getKoin().get<app.apk.AppFinder>()
            19 -> scope.getKoin().get<Gson>()
            20 -> scope.getKoin().get<app.files.FileRepository>()
            26 -> scope.getKoin().get<appconfig.ConfigSource>()
            23 -> scope.getKoin().get<appconfig.ConfigSource>()
            25 -> scope.getKoin().get<Gson>()
            13 -> scope.getKoin().get<app.wifidirect.TransferService>()
            15 -> scope.getKoin().get<app.wifidirect.TransferService>()
            22 -> scope.getKoin().get<contacts.ContactLoader>()
            28 -> scope.getKoin().get<LoginService>()
            24 -> scope.getKoin().get<app.util.IconCache>()
            14 -> scope.getKoin().get<TransferManager>()
            17 -> scope.getKoin().get<app.wifidirect.TransferService>()
            16 -> scope.getKoin().get<TransferManager>()
            10 -> scope.getKoin().get<TransferManager>()
            7 -> scope.getKoin().get<TransferManager>()
            1 -> scope.getKoin().get<TransferManager>()
            6 -> scope.getKoin().get<app.wifidirect.TransferService>()
            4 -> scope.getKoin().get<app.wifidirect.TransferService>()
            2 -> scope.getKoin().get<app.wifidirect.TransferService>()
            5 -> scope.getKoin().get<TransferManager>()
            8 -> scope.getKoin().get<app.wifidirect.TransferService>()
            3 -> scope.getKoin().get<TransferManager>()
            0 -> scope.getKoin().get<app.wifidirect.TransferService>()
            11 -> scope.getKoin().get<contacts.ContactLoader>()
            9 -> scope.getKoin().get<TransferManager>()
            else -> scope.getKoin().get<appconfig.ConfigSource>()
        }
        return instance
    }
}
