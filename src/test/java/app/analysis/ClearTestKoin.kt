package app.analysis

import android.content.Context
import app.files.FileRepository
import app.files.FileRepositoryImpl
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/** The media-store repository in the Koin the test app started (until the app's modules declare it). */
object ClearTestKoin {
    @JvmStatic
    fun start(@Suppress("UNUSED_PARAMETER") context: Context) {
        GlobalContext.get().loadModules(listOf(module { single<FileRepository> { FileRepositoryImpl(get()) } }))
    }
}
