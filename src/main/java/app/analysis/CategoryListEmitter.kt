/*
 * Emits one list with the six storage categories, each given stats FileSize(-1, 0L) and a rate of
 * 0. The order matches the one StorageAnalysisCollector later fills with measured stats for each
 * category.
 */
package app.analysis

import app.data.FileSize
import kotlinx.coroutines.flow.FlowCollector

/**
 * 各分类的初始条目
 */
class CategoryListEmitter {

    /**
     * Suspends until the collector has taken this single list.
     */
    suspend fun run(collector: FlowCollector<AnalysisStorageList>) {
        collector.emit(
            AnalysisStorageList(
                listOf(
                    AnalysisStorageItem.IMAGES.copy(stats = FileSize(-1, 0L), rate = 0L),
                    AnalysisStorageItem.VIDEOS.copy(stats = FileSize(-1, 0L), rate = 0L),
                    AnalysisStorageItem.AUDIO.copy(stats = FileSize(-1, 0L), rate = 0L),
                    AnalysisStorageItem.DOCUMENTS.copy(stats = FileSize(-1, 0L), rate = 0L),
                    AnalysisStorageItem.WEIXIN.copy(stats = FileSize(-1, 0L), rate = 0L),
                    AnalysisStorageItem.TENCENT.copy(stats = FileSize(-1, 0L), rate = 0L),
                )
            )
        )
    }
}
