/*
 * Works as one of two flow collectors, and the constructor used sets kind. Kind 0 takes each
 * emitted FileItem list, may add date titles and file items into the view model's pendingSends
 * map, and emits the flat list downstream. Kind 1 shares an IntRef counter, drops values until it
 * reaches minCount, then forwards the rest.
 */
package app.transfer2

import app.analysis.FileItemData
import app.analysis.TitleItem
import app.util.ColorSchemes
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import com.ralterix.android.filemanager.model.FileItem
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FileGroupCollector private constructor(val kind: Int) : FlowCollector<Any?> {


    lateinit var downstream: FlowCollector<Any?>
    /**
     * In kind 0 this works as a flag, where 1 turns on date grouping. In kind 1 it is the count of
     * values to drop.
     */
    var minCount: Int = 0
    var model: TransferViewModel? = null


    var counter: Ref.IntRef? = null

    constructor(
        downstream: FlowCollector<Any?>,
        minCount: Int,
        model: TransferViewModel
    ) : this(0) {
        this.downstream = downstream
        this.minCount = minCount
        this.model = model
    }

    constructor(
        counter: Ref.IntRef,
        minCount: Int,
        downstream: FlowCollector<Any?>
    ) : this(1) {
        this.counter = counter
        this.minCount = minCount
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            groupFiles(value as List<FileItem>)
        } else {
            // With the counter starting at 0 and minCount 2, the first two emits only raise the
            // counter to 1 and then 2. The third and later values are forwarded.
            val current = counter!!.element
            if (current >= minCount) {
                downstream.emit(value)
            } else {
                counter!!.element = current + 1
            }
        }
    }

    private suspend fun groupFiles(files: List<FileItem>) {
        val currentList = mutableListOf<Any>()
        for (item in files) {
            if (minCount == 1) {
                val dateLabel = dateLabel(item.dateModified * 1000L)
                // Check if title already exists
                if (currentList.none { it is TitleItem && it.title == dateLabel }) {
                    currentList.add(TitleItem(dateLabel))
                }
                // Get or create file list for this label
                val fileList = model!!.pendingSends.getOrDefault(dateLabel, ArrayList())
                fileList.add(item)
                model!!.pendingSends.put(dateLabel, fileList)
            }
            currentList.add(FileItemData(item))
        }
        downstream.emit(currentList)
    }

    private fun dateLabel(timestamp: Long): String {
        // A dateModified of 0 gives a zero time and so an empty label.
        if (timestamp == 0L) return ""

        val diff = System.currentTimeMillis() - timestamp
        val dayMs = 24 * 60 * 60 * 1000

        val fileCal = Calendar.getInstance().apply { timeInMillis = timestamp }
        val nowCal = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }

        val isSameYear = fileCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
        val isSameDay = isSameYear && fileCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR)

        return when {
            isSameDay && diff < dayMs -> "今天"  // Today
            isSameYear && (nowCal.get(Calendar.DAY_OF_YEAR) - fileCal.get(Calendar.DAY_OF_YEAR)) == 1 -> "昨天"  // Yesterday
            // The count comes from elapsed milliseconds, not calendar days: a file 50 hours old
            // yields 2.
            isSameYear && (nowCal.get(Calendar.DAY_OF_YEAR) - fileCal.get(Calendar.DAY_OF_YEAR)) < 7 -> "${diff / dayMs}天前"  // Days ago
            isSameYear -> ColorSchemes.sameYearFormat.value.format(Date(timestamp))
            else -> ColorSchemes.otherYearFormat.value.format(Date(timestamp))
        }
    }
}
