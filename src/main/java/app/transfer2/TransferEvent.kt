/*
 * The two events sent on eventFlow; NavigateError carries a message and a type code.
 */
package app.transfer2

/** What the transfer hub tells the send page (TransferManager.eventFlow). */
sealed class TransferEvent {
    object NavigateToTransferCompleted : TransferEvent()
    class NavigateError(val error: String, val type: Int) : TransferEvent()
}
