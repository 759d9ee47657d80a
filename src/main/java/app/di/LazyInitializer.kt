/*
 * Resolves one dependency on demand from the root scope of the Koin container reached through a
 * KoinComponent, and an integer index chooses the type. Every invoke repeats the lookup, so
 * singleton definitions return the same instance each time, while factory definitions such as
 * PrivacyPolicyText return a new one. Several indexes resolve the same type, for example
 * ConfigSource at 4, 9, 16 and 25 and TransferManager at 10, 12, 13, 17, 23 and 28. Any index not
 * listed, including negatives, resolves Gson, as index 15 does.
 */
package app.di

import app.apk.AppFinder
import appconfig.ConfigSource
import app.dialog.PrivacyPolicyText
import app.files.FileRepository
import app.helper.CacheHelper
import app.helper.ContextHelper
import app.helper.LogHelper
import app.helper.NetworkHelper
import app.image.ImageLoader
import app.service.AppService
import app.transfer.TransferManager
import app.wifidirect.TransferService
import com.google.gson.Gson
import contacts.ContactLoader
import org.koin.core.component.KoinComponent
import org.koin.core.Koin

/**
 * scope is used only for getKoin(); every lookup goes to rootScope, not to any scope the component
 * may own.
 */
class LazyInitializer(
    val scope: KoinComponent,
    val index: Int // ⭐ 核心字段：使用 index 来区分不同的 Lambda 实例
) : () -> Any? {
    /**
     * Lookup failures show up when invoke runs, not when the LazyInitializer is built, because
     * Koin throws from get when a type has no definition.
     */
    override fun invoke(): Any? {
        return when(index) {
            // The cast throws ClassCastException if the provider's koin is not a Koin, and
            // every branch relies on it.
            0 -> (scope.getKoin().koin as Koin).rootScope.get<ContextHelper>(null, ContextHelper::class, null)
            1 -> (scope.getKoin().koin as Koin).rootScope.get<LogHelper>(null, LogHelper::class, null)
            2 -> (scope.getKoin().koin as Koin).rootScope.get<NetworkHelper>(null, NetworkHelper::class, null)
            3 -> (scope.getKoin().koin as Koin).rootScope.get<CacheHelper>(null, CacheHelper::class, null)
            // ModuleDefinition's helper group registers ConfigSource with DefinitionFactory index
            // 4, so this lookup yields a ConfigProvider built from the Context.
            4 -> (scope.getKoin().koin as Koin).rootScope.get<ConfigSource>(null, ConfigSource::class, null)
            5 -> (scope.getKoin().koin as Koin).rootScope.get<DataCache>(null, DataCache::class, null)
            // ImageLoader is a singleton built by HttpServiceFactory, so the first lookup here
            // also resolves OkHttpClient and Context.
            6 -> (scope.getKoin().koin as Koin).rootScope.get<ImageLoader>(null, ImageLoader::class, null)
            7 -> (scope.getKoin().koin as Koin).rootScope.get<AppPreferences>(null, AppPreferences::class, null)
            // PrivacyPolicyText is registered as a factory, so this index builds a new object on
            // every invoke.
            8 -> (scope.getKoin().koin as Koin).rootScope.get<PrivacyPolicyText>(null, PrivacyPolicyText::class, null)
            9 -> (scope.getKoin().koin as Koin).rootScope.get<ConfigSource>(null, ConfigSource::class, null)
            10 -> (scope.getKoin().koin as Koin).rootScope.get<TransferManager>(null, TransferManager::class, null)
            11 -> (scope.getKoin().koin as Koin).rootScope.get<TransferService>(null, TransferService::class, null)
            12 -> (scope.getKoin().koin as Koin).rootScope.get<TransferManager>(null, TransferManager::class, null)
            13 -> (scope.getKoin().koin as Koin).rootScope.get<TransferManager>(null, TransferManager::class, null)
            14 -> (scope.getKoin().koin as Koin).rootScope.get<AppService>(null, AppService::class, null)
            15 -> (scope.getKoin().koin as Koin).rootScope.get<Gson>(null, Gson::class, null)
            16 -> (scope.getKoin().koin as Koin).rootScope.get<ConfigSource>(null, ConfigSource::class, null)
            17 -> (scope.getKoin().koin as Koin).rootScope.get<TransferManager>(null, TransferManager::class, null)
            // FileRepository resolves to FileRepositoryImpl through DefinitionFactory index 11; it
            // is a singleton that indexes 21 and 22 share.
            18 -> (scope.getKoin().koin as Koin).rootScope.get<FileRepository>(null, FileRepository::class, null)
            19 -> (scope.getKoin().koin as Koin).rootScope.get<AppFinder>(null, AppFinder::class, null)
            20 -> (scope.getKoin().koin as Koin).rootScope.get<ContactLoader>(null, ContactLoader::class, null)
            21 -> (scope.getKoin().koin as Koin).rootScope.get<FileRepository>(null, FileRepository::class, null)
            22 -> (scope.getKoin().koin as Koin).rootScope.get<FileRepository>(null, FileRepository::class, null)
            23 -> (scope.getKoin().koin as Koin).rootScope.get<TransferManager>(null, TransferManager::class, null)
            24 -> (scope.getKoin().koin as Koin).rootScope.get<TransferService>(null, TransferService::class, null)
            25 -> (scope.getKoin().koin as Koin).rootScope.get<ConfigSource>(null, ConfigSource::class, null)
            26 -> (scope.getKoin().koin as Koin).rootScope.get<AppService>(null, AppService::class, null)
            27 -> (scope.getKoin().koin as Koin).rootScope.get<TransferService>(null, TransferService::class, null)
            28 -> (scope.getKoin().koin as Koin).rootScope.get<TransferManager>(null, TransferManager::class, null)
            else -> (scope.getKoin().koin as Koin).rootScope.get<Gson>(null, Gson::class, null)
        }
    }
}
