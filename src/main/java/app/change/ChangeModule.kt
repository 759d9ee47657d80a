/*
 * A Koin module. AppFinder is one shared instance, while each viewModel definition builds its view
 * model per owner through the AndroidX ViewModel machinery.
 */
package app.change

import app.apk.AppFinder
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.zalvenor.kreplacement.ui.change.ExpendViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin definitions of the old phone's side: the app finder and the summary's and the media picker's view
 * models. */
val changeModule = module {
    single { AppFinder() }
    viewModel { ChangeViewModel() }
    viewModel { ExpendViewModel() }
}
