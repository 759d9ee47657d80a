package lambda.receiver

object ReceiverAction : (ReceiverScope) -> Unit {

    /**
     * Does nothing with the receiver, so callers get a no-op.
     */
    override fun invoke(receiver: ReceiverScope) {
        // Intentionally empty block
    }
}
