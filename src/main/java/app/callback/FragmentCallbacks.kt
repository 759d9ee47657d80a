/*
 * Two callbacks the sender calls: one reports progress as text and numbers, the other starts a
 * task.
 */
package app.callback

/**
 * The send screen as the send loop sees it.
 */
interface FragmentCallbacks {
    fun updateProgress(percent: String, progress: Long, totalLength: Long, period: Long)

    fun launchTransferTask(title: String, taskCode: String)
}
