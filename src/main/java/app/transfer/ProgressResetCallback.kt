/*
 * Completion handler that clears one TransferManager job slot whenever a job ends: slot 0 clears
 * serverJob, any other value clears connectJob, whatever the Throwable.
 */
package app.transfer

/**
 * Callback invoked after a server/connect job completes to reset its corresponding
 * job reference to null.
 *
 * @param async reference to the containing [TransferManager]
 * @param job which job slot to reset
 */
class ProgressResetCallback(val async: TransferManager, val job: Int) : Function1<Throwable?, Unit> {
    override fun invoke(t: Throwable?) {
        when(job){
            0-> async.serverJob = null
            else-> async.connectJob = null
        }
    }
}
