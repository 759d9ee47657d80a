package recordui

import android.content.Context
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import app.filecache.AppStorage
import app.filecache.UriNoOpFunction
import fileinit.FileCacheInitializer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the tab 1 records and their files on the IO dispatcher,
 * clears the selection, notifies the caller and recreates the
 * storage root directory.
 */
suspend fun ClearCacheCoroutine(
    viewModel: RecordViewModel,
    onFinished: () -> Unit,
    context: Context
    )  {
    withContext(Dispatchers.IO) {
        DeleteRecordFilesCoroutine(viewModel)
    }

    // Runs after the IO work has finished, back on the caller's context.
    viewModel.clearSelection()
    onFinished()

    val rootDir = AppStorage.rootDir
    val rootPath = AppStorage.rootDir
    // mkdirs does nothing when the root directory already exists. Otherwise it creates it and its
    // parents before the cache is initialized.
    File(rootPath).mkdirs()

    FileCacheInitializer(
        context,
        File(rootPath),
        UriNoOpFunction
    )
}
