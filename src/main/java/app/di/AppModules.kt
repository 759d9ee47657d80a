/*
 * Each property builds its Koin Module by running one ModuleDefinition block a single time, when
 * AppModules is first accessed.
 */
package app.di

import org.koin.dsl.module

/**
 * The app's Koin modules, each built from its ModuleDefinition. appModule is the root: it holds
 * the app-wide singles and includes all the others (and DataModules.dataModule).
 */
object AppModules {
    val helperModule = module(moduleDeclaration = ModuleDefinition.helperDefinitions)
    val imageLoaderModule = module(moduleDeclaration = ModuleDefinition.imageLoaderDefinitions)
    val scopeModule = module(moduleDeclaration = ModuleDefinition.scopeDefinitions)
    val fileRepositoryModule = module(moduleDeclaration = ModuleDefinition.fileRepositoryDefinitions)
    val privacyPolicyModule = module(moduleDeclaration = ModuleDefinition.privacyPolicyDefinitions)
    val interceptorModule = module(moduleDeclaration = ModuleDefinition.interceptorDefinitions)
    val apkModule = module(moduleDeclaration = ModuleDefinition.apkDefinitions)
    val viewModelModule = module(moduleDeclaration = ModuleDefinition.viewModelDefinitions)

    /**
     * Declared last: an object initialises its properties from top to bottom, so all the modules
     * above already exist when this block runs and can include them.
     */
    val appModule = module(moduleDeclaration = ModuleDefinition.appDefinitions)
}
