/*
 * Counts transfers per type and hands the counts to a callback on the main thread.
 */
package app.transfer2

import app.data.FileTransfer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransferStatsCounter(
    private val list: List<FileTransfer>,
    private val onEmit: suspend (List<StatsItem>, List<Int>) -> Unit,
) {
    suspend fun run() {
        // Type codes: 0 app, 1 image, 2 video, 3 music, 8 document, 4 contact.
        var y = 0
        var t = 0
        var i = 0
        var a = 0
        var c = 0
        var d = 0
        for (item in list) {
            if (item.type == 0) y++
        }
        for (item in list) {
            if (item.type == 1) t++
        }
        for (item in list) {
            if (item.type == 2) i++
        }
        for (item in list) {
            if (item.type == 3) a++
        }
        for (item in list) {
            if (item.type == 8) c++
        }
        for (item in list) {
            if (item.type == 4) d++
        }
        val statList = arrayListOf<StatsItem>()
        // The pie list always has six entries, in a fixed order and including zeros. Only non-zero
        // types become labelled rows. For example, two images and one video give [0,2,1,0,0,0] and
        // two rows.
        val pieList = arrayListOf(y, t, i, a, c, d)
        if (y > 0) statList.add(StatsItem("应用程序", y, 0))
        if (t > 0) statList.add(StatsItem("图片", t, 1))
        if (i > 0) statList.add(StatsItem("视频", i, 2))
        if (a > 0) statList.add(StatsItem("音乐", a, 3))
        if (c > 0) statList.add(StatsItem("文档", c, 8))
        if (d > 0) statList.add(StatsItem("联系人", d, 4))
        // run suspends until onEmit returns on the main dispatcher.
        withContext(Dispatchers.Main) {
            onEmit(statList, pieList)
        }
    }
}
