package app.analysis

import android.content.Context
import app.files.FileRepository
import app.files.FileRepositoryImpl
import com.zalvenor.kreplacement.ui.main.BaseTestKoin
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/** Koin as the analysis tab needs it: BaseFragment's services and the media-store repository. */
object ClearTestKoin {
    @JvmStatic
    fun start(context: Context) {
        BaseTestKoin.startIfNeeded(context)
        GlobalContext.get().loadModules(listOf(module { single<FileRepository> { FileRepositoryImpl(get()) } }))
    }
}
