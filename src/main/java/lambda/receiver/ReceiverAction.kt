/*
 * A singleton builder block that does nothing with the SpanBuilder it receives.
 */
package lambda.receiver

object ReceiverAction : (SpanBuilder) -> Unit {

    override fun invoke(receiver: SpanBuilder) {
        // Intentionally empty block
    }
}
