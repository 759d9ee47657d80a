package app.transfer

import app.data.FileTransfer
import model.SendSession

private val CATEGORIES = listOf("应用程序" to 0, "图片" to 1, "视频" to 2, "音乐" to 3, "文档" to 8, "联系人" to 4)

/**
 * Result rows per category of a transfer list: with done, an item got through when done holds it
 * (same key); without, when it is checked.
 */
fun resultRows(all: List<FileTransfer>, done: List<FileTransfer>? = null): List<SendSession> {
    val doneKeys = done?.map { it.key }?.toHashSet()
    val rows = ArrayList<SendSession>()
    for ((name, type) in CATEGORIES) {
        val items = all.filter { it.type == type }
        if (items.isEmpty()) continue
        val finished = items.count { if (doneKeys != null) it.key in doneKeys else it.isChecked }
        rows.add(SendSession(name, finished, items.size))
    }
    return rows
}
