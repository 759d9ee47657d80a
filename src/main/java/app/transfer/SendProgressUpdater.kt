/*
 * Polls a SendSession every 200 ms, deriving totalBytes as offset plus bytesSent, filling its
 * elapsedTime, speedSample and percentage text, and passing them to listener. When done is seen,
 * including before the first poll, it sets aborted and returns.
 */
package app.transfer

import app.callback.FragmentCallbacks
import kotlinx.coroutines.delay

/**
 * Coroutine that periodically reads byte-transfer progress from [FileSender] fields
 * and pushes formatted updates to [listener].
 * Runs until the sender is done, then sets its aborted flag.
 */
suspend fun sendProgressUpdates(
    transfer: SendSession,
    offset: Long,
    startTime: Long,
    totalBytesSent: Long,
    listener: FragmentCallbacks?
) {
    if (transfer.done) {
        transfer.aborted = true
        return
    }
    delay(200L)
    while (true) {
        // Example: offset 2,000 and bytesSent 1,000 against totalBytesSent 6,000 gives 50.0%.
        transfer.totalBytes = offset + transfer.bytesSent
        val elapsed = System.currentTimeMillis() - startTime
        val avgSpeed = (transfer.totalBytes.toDouble() / elapsed).toLong()
        // elapsedTime holds average bytes per millisecond times 1000, a rate rather than a
        // duration.
        transfer.elapsedTime = avgSpeed * 1000
        // speedSample is remaining bytes divided by that rate, floored at 1, times 1000, all in
        // integer arithmetic.
        transfer.speedSample = (totalBytesSent - transfer.totalBytes) / maxOf(1, transfer.elapsedTime) * 1000
        val overallPercent = (transfer.totalBytes.toDouble() / totalBytesSent * 100)
        transfer.progressText = "%.1f%%".format(overallPercent)

        if (listener != null) {
            listener.updateProgress(
                transfer.progressText,
                transfer.elapsedTime,
                transfer.totalBytes,
                transfer.speedSample
            )
        }

        // done is checked after each update, so a final update is always sent.
        if (transfer.done) {
            transfer.aborted = true
            break
        }
        delay(200L)
    }
}
