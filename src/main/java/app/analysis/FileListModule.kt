package app.analysis

import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin definitions of the file list and its pickers: the shared selection (activityViewModel in the pickers). */
val fileListModule = module {
    viewModel { EditModeViewModel() }
}
