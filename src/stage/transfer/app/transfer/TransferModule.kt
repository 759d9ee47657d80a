package app.transfer

import com.zalvenor.kreplacement.ui.transfer.ExportResultViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferSendViewModel
import contacts.ContactLoader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import store.TransferDataStore

/** Koin definitions of the transfer screens (TransferManager and TransferService are in the app module). */
val transferModule = module {
    single { ContactLoader() }
    single { TransferDataStore(get()) }
    factory { ExportResultViewModel(get()) }
    viewModel { TransferSendViewModel() }
}
