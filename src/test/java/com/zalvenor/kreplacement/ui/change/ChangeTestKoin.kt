package com.zalvenor.kreplacement.ui.change

import android.content.Context
import app.apk.AppFinder
import app.files.FileRepository
import app.files.FileRepositoryImpl
import app.transfer.TransferManager
import contacts.ContactLoader
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

/** Koin for the old phone's screens in tests: the objects ChangeViewModel resolves. */
object ChangeTestKoin {
    @JvmStatic
    fun start(context: Context) {
        stopKoin()
        startKoin {
            modules(module {
                single<Context> { context }
                single { AppFinder() }
                single { ContactLoader() }
                single { coil.ImageLoader(get<Context>()) }
                single<FileRepository> { FileRepositoryImpl(get()) }
                single { TransferManager(get()) }
                viewModel { TransferViewModel() }
                viewModel { EditModeViewModel() }
            }, app.change.changeModule)
        }
    }

    @JvmStatic
    fun transferManager(): TransferManager = org.koin.core.context.GlobalContext.get().get()
}
