/*
 * Builds an AnalysisStorageList from live disk figures and the view model's per-category sizes,
 * then emits it once. StatFs on the external storage directory supplies the total and available
 * bytes. The first entry gets the used space, and every entry gets disk.total as its last
 * argument.
 */
package app.analysis

import android.os.Environment
import android.os.StatFs
import app.files.CategoryKey
import app.files.getCategory
import app.data.FileSize
import app.data.DiskStat
import com.zalvenor.kreplacement.ui.files.AnalysisStorageViewModel
import kotlinx.coroutines.flow.FlowCollector

class StorageUsageLambda(private val viewModel: AnalysisStorageViewModel) :
    suspend (FlowCollector<AnalysisStorageList>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<AnalysisStorageList>) {
        // StatFs reads the filesystem when it is constructed, and both counts are in bytes.
        val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
        val totalBytes = stat.totalBytes
        val availableBytes = stat.availableBytes
        val disk = DiskStat(totalBytes, availableBytes)

        // Example: a total of 64000 with 16000 available gives a first-entry size of 48000. The
        // other five sizes come from storageInfo, looked up by CategoryKey.
        val categories = listOf(
            // First entry holds the space in use: total minus available
            StorageCategory.copy(StorageCategory.SYSTEM, 0, 0, 0, FileSize(-1, disk.total - disk.available), disk.total),
            StorageCategory.copy(StorageCategory.APPS, 0, 0, 0, viewModel.storageInfo.getCategory(CategoryKey.APPS), disk.total),
            StorageCategory.copy(StorageCategory.VIDEOS, 0, 0, 0, viewModel.storageInfo.getCategory(CategoryKey.VIDEOS), disk.total),
            StorageCategory.copy(StorageCategory.MUSIC, 0, 0, 0, viewModel.storageInfo.getCategory(CategoryKey.MUSIC), disk.total),
            StorageCategory.copy(StorageCategory.IMAGES, 0, 0, 0, viewModel.storageInfo.getCategory(CategoryKey.IMAGES), disk.total),
            StorageCategory.copy(StorageCategory.OTHERS, 0, 0, 0, viewModel.storageInfo.getCategory(CategoryKey.OTHERS), disk.total),
        )

        collector.emit(AnalysisStorageList(categories))
    }
}
