/*
 * Totals transfers and failures per type, builds one result row for each type that has at least
 * one item, and hands the adapter a copy on the main thread. The adapter's items list is rebuilt
 * from scratch on every call.
 */
package app.transfer2

import app.result.TransferResultItem
import app.data.FileTransfer
import com.zalvenor.kreplacement.ui.transfer.TransferResultAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新传输计数
 */
class TransferCountUpdater(
    private val items: List<FileTransfer>,
    private val adapter: TransferResultAdapter
) {
    // 类型: 0 应用, 1 图片, 2 视频, 3 音乐, 4 联系人, 8 文档
    suspend fun updateTransferCounts() {
        // Each count scans the whole list, twelve passes in all; items with any other type code
        // land in no row.
        val appLen = items.count { it.type == 0 }
        val imagesLen = items.count { it.type == 1 }
        val videoLen = items.count { it.type == 2 }
        val musicLen = items.count { it.type == 3 }
        val contactLen = items.count { it.type == 4 }
        val docLen = items.count { it.type == 8 }
        
        val appFailLen = items.count { it.type == 0 && it.failed }
        val imageFailLen = items.count { it.type == 1 && it.failed }
        val videoFailLen = items.count { it.type == 2 && it.failed }
        val musicFailLen = items.count { it.type == 3 && it.failed }
        val contactFailLen = items.count { it.type == 4 && it.failed }
        val docFailLen = items.count { it.type == 8 && it.failed }

        // Clearing first stops repeated calls from duplicating rows.
        adapter.items.clear()
        if (appLen > 0) adapter.items.add(TransferResultItem("应用程序", appLen, appFailLen, 0))
        if (imagesLen > 0) adapter.items.add(TransferResultItem("图片", imagesLen, imageFailLen, 1))
        if (videoLen > 0) adapter.items.add(TransferResultItem("视频", videoLen, videoFailLen, 2))
        if (musicLen > 0) adapter.items.add(TransferResultItem("音乐", musicLen, musicFailLen, 3))
        // Documents (8) come before contacts (4), so rows do not follow type order.
        if (docLen > 0) adapter.items.add(TransferResultItem("文档", docLen, docFailLen, 8))
        if (contactLen > 0) adapter.items.add(TransferResultItem("联系人", contactLen, contactFailLen, 4))
        
        withContext(Dispatchers.Main) {
            // A new ArrayList is passed so the submitted list is distinct from the mutable items;
            // for example, 3 images with 1 failed give the row ("图片", 3, 1, 1).
            adapter.submitList(ArrayList(adapter.items))
        }
    }
}
