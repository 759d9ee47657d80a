/*
 * Measures how much space each of six categories uses and emits them as one list, in the same
 * order as CategoryListEmitter's initial entries. Four categories are looked up by media type and
 * two by folder name. Every item gets the volume's total capacity as its rate, so all of them
 * share one denominator.
 */
package app.analysis

import android.os.Environment
import android.os.StatFs
import app.files.getStats
import app.media.FileCategoryType
import app.data.DiskStat
import com.zalvenor.kreplacement.ui.files.AnalysisStorageViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按分类统计存储占用
 */
class StorageAnalysisCollector(private val model: AnalysisStorageViewModel) {

    suspend fun run(collector: FlowCollector<AnalysisStorageList>) {
        // StatFs reads the volume backing external storage; only totalBytes is used below, and
        // availableBytes is passed to DiskStat but never read here.
        val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
        val usage = DiskStat(stat.totalBytes, stat.availableBytes)
        // Fetched once and reused for all six getStats calls.
        val impl = model.getStorageInfo()
        // A single emission in which each copy keeps the category's own fields and replaces only
        // stats and rate.
        collector.emit(
            AnalysisStorageList(
                listOf(
                    AnalysisStorageItem.IMAGES.copy(
                        stats = impl.getStats(FileCategoryType.IMAGE),
                        rate = usage.total
                    ),
                    AnalysisStorageItem.VIDEOS.copy(
                        stats = impl.getStats(FileCategoryType.VIDEO),
                        rate = usage.total
                    ),
                    AnalysisStorageItem.AUDIO.copy(
                        stats = impl.getStats(FileCategoryType.AUDIO),
                        rate = usage.total
                    ),
                    AnalysisStorageItem.DOCUMENTS.copy(
                        stats = impl.getStats(FileCategoryType.DOCUMENT),
                        rate = usage.total
                    ),
                    AnalysisStorageItem.WEIXIN.copy(
                        stats = impl.getStats(FileCategoryType.FOLDER, "Weixin"),
                        rate = usage.total
                    ),
                    AnalysisStorageItem.TENCENT.copy(
                        stats = impl.getStats(FileCategoryType.FOLDER, "Tencent"),
                        rate = usage.total
                    )
                )
            )
        )
    }
}
