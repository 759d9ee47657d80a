/*
 * Koin starts first, then MMKV is initialised, then the shared scan store starts. Coil gets its
 * image loader from this class, which resolves it from the Koin container.
 */
package com.zalvenor.kreplacement

import android.app.Application
import app.di.AppModules
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.ralterix.android.repository.db.repositoryModule
import com.whymkj.swapout.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * The application: starts Koin with the application context, the protocol page addresses
 * (properties policyUrl and serviceUrl, from string resources) and the app's modules: the root
 * module (AppModules.appModule, which includes the others of app.di and DataModules) and the
 * feature modules.
 */
open class App : Application(), ImageLoaderFactory {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            // Koin properties are read by key, so the names policyUrl and serviceUrl must match
            // wherever they are fetched.
            properties(
                mapOf(
                    "policyUrl" to getString(R.string.policy_url),
                    "serviceUrl" to getString(R.string.service_url)
                )
            )
            modules(AppModules.appModule, repositoryModule, app.transfer.transferModule, app.change.changeModule)
        }
        // MMKV is initialised after Koin. The shared scan store is then created through its lazy
        // holder on first access, cast, and started with the application.
        com.tencent.mmkv.MMKV.initialize(this)
        (app.filescan.ScanStore.sharedLazy.value as app.filescan.ScanStore).start(this)
    }

    /** Coil's shared image loader is the one Koin holds (with the app's file-item fetcher). */
    override fun newImageLoader(): ImageLoader = GlobalContext.get().get()
}
