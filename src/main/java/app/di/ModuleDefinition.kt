/*
 * Registers the app's Koin definitions in nine groups, one per companion instance, each applied to
 * the Module it is invoked on. Singleton groups go through DefinitionHelper.createSingle and are
 * added to eagerInstances only when that Module has createdAtStart set. Factory groups go through
 * addFactory and are never eager. Each BeanDefinition pairs a lookup type with a builder instance
 * that creates the object when Koin resolves it. The group at index 1 also lists other modules as
 * includes, so loading that group loads them as well.
 */
@file:OptIn(KoinInternalApi::class)

package app.di

import app.apk.AppFinder
import app.apk.AppInfoRepository
import appconfig.ConfigSource
import app.data.DataModules
import app.dialog.DialogManager
import app.dialog.PrivacyPolicyText
import app.files.FileRepository
import app.helper.CacheHelper
import app.helper.ContextHelper
import app.helper.LogHelper
import app.helper.NetworkHelper
import app.image.ImageLoader
import app.thumbnail.NoOpCallbacks
import app.transfer.TransferManager
import app.wifidirect.TransferService
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.zalvenor.kreplacement.ui.change.ExpendViewModel
import com.zalvenor.kreplacement.ui.files.AnalysisStorageViewModel
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor

/**
 * Fills a Module with one group of definitions, picked by index. The parameter named
 * createdAtStart is the builder itself, not a flag.
 */
class ModuleDefinition(
    val index: Int
) : (Module) -> Unit {

    /**
     * Invoking the instance is the Module-builder callback, and it only calls registerModules, so
     * calling either one has the same effect.
     */
    override fun invoke(createdAtStart: Module) {
        registerModules(createdAtStart)
    }

    fun registerModules(createdAtStart: Module) {
        // Companion mapping: helperDefinitions is 0, appDefinitions 1 runs cacheModule,
        // imageLoaderDefinitions 2 runs httpClientModule, scopeDefinitions 3 runs coreModule,
        // fileRepositoryDefinitions 4 runs queueScopeModule, privacyPolicyDefinitions 5 runs
        // requestManagerModule, interceptorDefinitions 6 runs domainBinding and apkDefinitions 7
        // runs uploadModule.
        when (index) {
            0 -> {
                helperModule(createdAtStart)
            }
            1 -> {
                cacheModule(createdAtStart)
            }
            2 -> {

                httpClientModule(createdAtStart)
            }
            3 -> {

                coreModule(createdAtStart)
            }
            4 -> {

                queueScopeModule(createdAtStart)
            }
            5 -> {

                requestManagerModule(createdAtStart)
            }
            6 -> {

                domainBinding(createdAtStart)
            }
            7 -> {

                uploadModule(createdAtStart)
            }
            else -> {

                // Index 8 from viewModelDefinitions lands here, and so does any other value not
                // listed above.
                localBinding(createdAtStart)
            }
        }
    }

    /**
     * Registers seven ViewModel types as factories, so each resolution constructs a new instance
     * through DefinitionFactory indexes 15 to 21. For example, AnalysisStorageViewModel uses index
     * 21, which reaches that class's else branch.
     */
    private fun localBinding(module: Module) {
        // All seven BeanDefinitions share this one Kind.Factory value, so changing it changes the
        // lifetime of every ViewModel at once.
        var definition2: Kind = Kind.Factory
        BeanDefinition(
            ScopeRegistry.defaultQualifier,
            TabSwitchInsertAdViewModel::class,
            DefinitionFactory.tabSwitchViewModel,
            definition2
        ).also { beanDefinition ->
            FactoryInstanceFactory(beanDefinition).also { factoryDefinition ->
                module.addFactory(factoryDefinition)
            }
        }

        BeanDefinition(
            ScopeRegistry.defaultQualifier,
            EditModeViewModel::class,
            DefinitionFactory.editModeViewModel,
            definition2
        ).also { beanDefinition ->
            FactoryInstanceFactory(beanDefinition).also { factoryDefinition ->
                module.addFactory(factoryDefinition)
            }
        }

        BeanDefinition(
            ScopeRegistry.defaultQualifier,
            TransferViewModel::class,
            DefinitionFactory.transferViewModel,
            definition2
        ).also { beanDefinition ->
            FactoryInstanceFactory(beanDefinition).also { factoryDefinition ->
                module.addFactory(factoryDefinition)
            }
        }

        BeanDefinition(
            ScopeRegistry.defaultQualifier,
            RecordViewModel::class,
            DefinitionFactory.recordViewModel,
            definition2
        ).also { beanDefinition ->
            FactoryInstanceFactory(beanDefinition).also { factoryDefinition ->
                module.addFactory(factoryDefinition)
            }
        }

        BeanDefinition(
            ScopeRegistry.defaultQualifier,
            ChangeViewModel::class,
            DefinitionFactory.changeViewModel,
            definition2
        ).also { beanDefinition ->
            FactoryInstanceFactory(beanDefinition).also { factoryDefinition ->
                module.addFactory(factoryDefinition)
            }
        }

        BeanDefinition(
            ScopeRegistry.defaultQualifier,
            ExpendViewModel::class,
            DefinitionFactory.expendViewModel,
            definition2
        ).also { beanDefinition ->
            FactoryInstanceFactory(beanDefinition).also { factoryDefinition ->
                module.addFactory(factoryDefinition)
            }
        }

        BeanDefinition(
            ScopeRegistry.defaultQualifier,
            AnalysisStorageViewModel::class,
            DefinitionFactory.analysisViewModel,
            definition2
        ).also { beanDefinition ->
            FactoryInstanceFactory(beanDefinition).also { factoryDefinition ->
                module.addFactory(factoryDefinition)
            }
        }
    }

    /**
     * Registers AppInfoRepository and AppFinder as singletons; AppFinder comes from index 14,
     * which builds a plain AppFinder().
     */
    private fun uploadModule(module: Module) {
        var bindingScope: Kind = Kind.Singleton
        val appInfoRepository = DefinitionHelper.createSingle(
            BeanDefinition(
                ScopeRegistry.defaultQualifier, AppInfoRepository::class, DefinitionFactory.schedulerBinding,
                bindingScope
            ),
            module
        )
        // singletons are only created eagerly when the module asks for it
        val eager = module.createdAtStart
        if (eager) {
            module.eagerInstances.add(appInfoRepository)
        }
        val appFinder = DefinitionHelper.createSingle(
            BeanDefinition(
                ScopeRegistry.defaultQualifier, AppFinder::class, DefinitionFactory.uploadBinding, bindingScope
            ),
            module
        )
        if (eager) {
            module.eagerInstances.add(appFinder)
        }
    }

    /**
     * Registers one singleton Interceptor, built by InterceptorProvider.instance rather than by a
     * DefinitionFactory.
     */
    private fun domainBinding(module: Module) {
        var scope: Kind = Kind.Singleton
        val interceptor = DefinitionHelper.createSingle(
            BeanDefinition(
                ScopeRegistry.defaultQualifier, Interceptor::class, InterceptorProvider.instance,
                scope
            ),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(interceptor)
        }
    }

    /**
     * FileRepository is bound to DefinitionFactory index 11, so the first resolution creates one
     * FileRepositoryImpl from the scope's Context, or at start when eager.
     */
    private fun queueScopeModule(module: Module) {
        var bindingScope: Kind = Kind.Singleton
        val fileRepository = DefinitionHelper.createSingle(
            BeanDefinition(
                ScopeRegistry.defaultQualifier, FileRepository::class, DefinitionFactory.workerBinding,
                bindingScope
            ),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(fileRepository)
        }
    }

    /**
     * Outside the ViewModel group, PrivacyPolicyText is the only factory; with no createSingle
     * call, there is nothing to add to eagerInstances.
     */
    private fun requestManagerModule(module: Module) {
        var scope: Kind = Kind.Factory

        // The BeanDefinition is wrapped directly in FactoryInstanceFactory and passed to
        // addFactory, the same path localBinding uses.
        module.addFactory(
            FactoryInstanceFactory(BeanDefinition(ScopeRegistry.defaultQualifier, PrivacyPolicyText::class, DefinitionFactory.factoryBinding, scope))
        )

    }

    /**
     * Registers six singletons and then the module includes. For example, DialogManager maps to
     * adBinding (index 7) and DataCache maps to clientBinding (index 6).
     */
    private fun cacheModule(module: Module) {
        var scope: Kind = Kind.Singleton

        val preferences = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, AppPreferences::class, DefinitionFactory.repoBinding, scope),
            module
        )
        // createdAtStart is read once here and reused for all six singletons in this group.
        val eager = module.createdAtStart
        if (eager) {
            module.eagerInstances.add(preferences)
        }
        val dataCache = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, DataCache::class, DefinitionFactory.clientBinding, scope),
            module
        )
        if (eager) {
            module.eagerInstances.add(dataCache)
        }
        val dialogHelper = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, DialogManager::class, DefinitionFactory.adBinding, scope),
            module
        )
        if (eager) {
            module.eagerInstances.add(dialogHelper)
        }
        // TransferService (dbBinding, index 8) and TransferManager (sessionBinding, index 9) both
        // take a Context, which is resolved when Koin first builds them.
        val transferService = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, TransferService::class, DefinitionFactory.dbBinding, scope),
            module
        )
        if (eager) {
            module.eagerInstances.add(transferService)
        }
        val transferManager = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, TransferManager::class, DefinitionFactory.sessionBinding, scope),
            module
        )
        if (eager) {
            module.eagerInstances.add(transferManager)
        }
        // NoOpCallbacks uses dispatcherBinding, index 10, which calls the no-argument constructor.
        val callbacks = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, NoOpCallbacks::class, DefinitionFactory.dispatcherBinding, scope),
            module
        )
        if (eager) {
            module.eagerInstances.add(callbacks)
        }

        // this module pulls in all the other feature modules
        val includes: Array<Module> = arrayOf(
            AppModules.helperModule,
            AppModules.imageLoaderModule,
            AppModules.apkModule,
            AppModules.scopeModule,
            AppModules.viewModelModule,
            AppModules.fileRepositoryModule,
            DataModules.dataModule,
            AppModules.privacyPolicyModule,
            AppModules.interceptorModule
        )
        // The nine modules are appended after the local definitions; Koin loads included modules
        // together with the one that includes them, so loading this group also loads every module
        // listed.
        module.includedModules.addAll(includes)
    }


    /**
     * ImageLoader is a singleton built by HttpServiceFactory, so the whole ServiceBuilder chain,
     * including the OkHttpClient lookup, runs once: on first resolution, or at start when eager.
     */
    private fun httpClientModule(module: Module) {
        var scope: Kind = Kind.Singleton

        val imageLoader = DefinitionHelper.createSingle(
            BeanDefinition(
                ScopeRegistry.defaultQualifier, ImageLoader::class, HttpServiceFactory.instance,
                scope
            ),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(imageLoader)
        }

    }

    /**
     * CoroutineScope is bound to LifecycleScopeProvider, so every injection of CoroutineScope
     * receives the same process lifecycle scope.
     */
    private fun coreModule(module: Module) {
        var tag: Kind = Kind.Singleton

        val coroutineScope = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, CoroutineScope::class, LifecycleScopeProvider.instance, tag),
            module
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(coroutineScope)
        }
    }

    /**
     * Registers five singletons whose builder names do not match the built type. For example,
     * NetworkHelper uses prefsBinding (index 2), which builds NetworkHelper(), and ConfigSource
     * uses cacheBinding (index 4), which builds a ConfigProvider from the Context.
     */
    private fun helperModule(module: Module) {
        var scope: Kind = Kind.Singleton

        val contextHelper = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, ContextHelper::class, DefinitionFactory.storageBinding, scope),
            module
        )
        // With createdAtStart set, Koin creates these five instances when it starts rather than on
        // first lookup.
        val eager = module.createdAtStart
        if (eager) {
            module.eagerInstances.add(contextHelper)
        }
        val logHelper = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, LogHelper::class, DefinitionFactory.helperBinding, scope),
            module
        )
        if (eager) {
            module.eagerInstances.add(logHelper)
        }
        val networkHelper = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, NetworkHelper::class, DefinitionFactory.prefsBinding, scope),
            module
        )
        if (eager) {
            module.eagerInstances.add(networkHelper)
        }
        val cacheHelper = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, CacheHelper::class, DefinitionFactory.configBinding, scope),
            module
        )
        if (eager) {
            module.eagerInstances.add(cacheHelper)
        }
        val configSource = DefinitionHelper.createSingle(
            BeanDefinition(ScopeRegistry.defaultQualifier, ConfigSource::class, DefinitionFactory.cacheBinding, scope),
            module
        )
        if (eager) {
            module.eagerInstances.add(configSource)
        }
    }

    /**
     * These nine shared instances cover indexes 0 to 8, one instance for each branch of
     * registerModules.
     */
    companion object {
        val helperDefinitions: ModuleDefinition = ModuleDefinition(0)
        val appDefinitions: ModuleDefinition = ModuleDefinition(1)
        val imageLoaderDefinitions: ModuleDefinition = ModuleDefinition(2)
        val scopeDefinitions: ModuleDefinition = ModuleDefinition(3)
        val fileRepositoryDefinitions: ModuleDefinition = ModuleDefinition(4)
        val privacyPolicyDefinitions: ModuleDefinition = ModuleDefinition(5)
        val interceptorDefinitions: ModuleDefinition = ModuleDefinition(6)
        val apkDefinitions: ModuleDefinition = ModuleDefinition(7)
        val viewModelDefinitions: ModuleDefinition = ModuleDefinition(8)
    }
}
