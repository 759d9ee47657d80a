package recordui

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import app.filecache.AppStorage
import java.io.File

/**
 * Deletes the records of tab 1 from the database, then deletes their
 * files from disk.
 */
suspend fun DeleteRecordFilesCoroutine(
    viewModel: RecordViewModel
) {
    viewModel.recordDaoProvider().getDao().deleteRecordList(
        viewModel.tabRecords(1).value.toList()
    )
    // The database rows go first and the files after. Empty paths are skipped, and a missing file
    // is only logged.
    viewModel.tabRecords(1).value.forEach { record ->
        val path = record.data.path
        if (isNotEmptyPath(path)) {
            val rootDir = AppStorage.rootDir
            val file = File(path)
            if (file.exists()) {
                file.delete()
            } else {
                println("文件不存在：$file")
            }
        }
    }
}

/** True for a path that is neither null nor empty. */
fun isNotEmptyPath(path: String?): Boolean = !path.isNullOrEmpty()
