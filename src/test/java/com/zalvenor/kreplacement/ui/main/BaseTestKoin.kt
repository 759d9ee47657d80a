package com.zalvenor.kreplacement.ui.main

import android.content.Context
import app.config.ConfigProvider
import app.wifidirect.TransferService
import appconfig.ConfigSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** Starts Koin with the two services BaseFragment looks up, when nothing has started it. */
object BaseTestKoin {
    @JvmStatic
    fun startIfNeeded(context: Context) {
        if (GlobalContext.getOrNull() != null) return
        startKoin {
            androidContext(context)
            modules(module {
                single<ConfigSource> { ConfigProvider(get()) }
                single { TransferService(get()) }
            })
        }
    }
}
