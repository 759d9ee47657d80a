/*
 * Builds the adapter's category rows from a transfer list. It counts items for each type code,
 * appends one CategoryItem for each nonzero count in a fixed order, then runs
 * TransferAdapterSubmitJob on the main dispatcher.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.FileTransfer
import kotlinx.coroutines.CoroutineScope

/**
 * Computes the category list for the adapter, then continues on the main thread.
 */
suspend fun transferCategoriesCoroutine(
    adapter: TransferAdapter,
    items: List<FileTransfer>,
) {
    adapter.items.clear()
    // Each count is its own pass over items, six passes in all. Items with any other type code are
    // never counted.
    val appCount = items.count { it.type == 0 }
    val imageCount = items.count { it.type == 1 }
    val videoCount = items.count { it.type == 2 }
    val musicCount = items.count { it.type == 3 }
    val docCount = items.count { it.type == 8 }
    val contactCount = items.count { it.type == 4 }
    adapter.items.apply {
        // Empty categories get no row, so the list holds zero to six rows; e.g. two images and one
        // song give two rows, the 1 row then the 3 row.
        if (appCount > 0) add(CategoryItem("应用程序", appCount, 0))
        if (imageCount > 0) add(CategoryItem("图片", imageCount, 1))
        if (videoCount > 0) add(CategoryItem("视频", videoCount, 2))
        if (musicCount > 0) add(CategoryItem("音乐", musicCount, 3))
        if (docCount > 0) add(CategoryItem("文档", docCount, 8))
        if (contactCount > 0) add(CategoryItem("联系人", contactCount, 4))
    }
    withContext(Dispatchers.Main) {
        (TransferAdapterSubmitJob(adapter, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
