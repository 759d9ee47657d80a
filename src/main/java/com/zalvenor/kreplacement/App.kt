package com.zalvenor.kreplacement

import android.app.Application
import app.config.ConfigProvider
import app.data.DataModules
import app.di.InterceptorProvider
import app.dialog.DialogManager
import app.wifidirect.TransferService
import appconfig.ConfigSource
import com.ralterix.android.repository.db.repositoryModule
import com.whymkj.swapout.R
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The application: starts Koin with the application context, the protocol page addresses
 * (properties policyUrl and serviceUrl, from string resources) and the app's modules.
 */
open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            properties(
                mapOf(
                    "policyUrl" to getString(R.string.policy_url),
                    "serviceUrl" to getString(R.string.service_url)
                )
            )
            modules(interimModule, DataModules.dataModule, repositoryModule, app.transfer.transferModule)
        }
        (app.filescan.ScanStore.sharedLazy.value as app.filescan.ScanStore).start(this)
    }

    // INTERIM (helper base): the singles the screens already in the build look up, until
    // app.di.AppModules.appModule (ModuleDefinition's root with its includes) compiles.
    private val interimModule = module {
        single<ConfigSource> { ConfigProvider(get()) }
        single { TransferService(get()) }
        single { DialogManager() }
        single { InterceptorProvider.instance.invoke(this, it) as Interceptor }
    }
}
