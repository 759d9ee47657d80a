/*
 * Emits one fixed AnalysisStorageList of six categories without reading the disk.
 */
package app.analysis

import app.data.FileSize
import kotlinx.coroutines.flow.FlowCollector

class StorageListLambda : suspend (FlowCollector<AnalysisStorageList>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<AnalysisStorageList>) {
        // Same category order as StorageUsageLambda, but with 0L sizes and 0L where that class
        // passes disk.total.
        val defaults = listOf(
            StorageCategory.copy(StorageCategory.SYSTEM, 0, 0, 0, FileSize(-11, 0L), 0L),
            StorageCategory.copy(StorageCategory.APPS, 0, 0, 0, FileSize(0, 0L), 0L),
            StorageCategory.copy(StorageCategory.VIDEOS, 0, 0, 0, FileSize(0, 0L), 0L),
            StorageCategory.copy(StorageCategory.MUSIC, 0, 0, 0, FileSize(0, 0L), 0L),
            StorageCategory.copy(StorageCategory.IMAGES, 0, 0, 0, FileSize(0, 0L), 0L),
            StorageCategory.copy(StorageCategory.OTHERS, 0, 0, 0, FileSize(0, 0L), 0L),
        )
        // A single emission, after which the flow completes.
        collector.emit(AnalysisStorageList(defaults))
    }
}
