package app.callback

/**
 * The receive screen as the receive server sees it.
 */
interface ReceiveListener {
    /** The receive ended without finishing: stop and leave the progress screen. */
    fun startTransfer()
}
