/*
 * Koin definitions: single entries give every lookup the same TransferManager, ContactLoader and
 * TransferDataStore. factory builds a new ExportResultViewModel on each request, and viewModel
 * ties the two screen models to their owner's lifecycle. Each get() resolves a constructor
 * argument from the Koin graph.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.ExportResultViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferSendViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import org.koin.android.ext.koin.androidContext
import contacts.ContactLoader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import store.TransferDataStore

/** Koin definitions of the transfer hub and screens (TransferService is in the app module). */
val transferModule = module {
    single { TransferManager(androidContext()) }
    single { ContactLoader() }
    single { TransferDataStore(get()) }
    factory { ExportResultViewModel(get()) }
    viewModel { TransferSendViewModel() }
    viewModel { TransferViewModel() }
}
