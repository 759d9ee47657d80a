/*
 * Wraps a block and runs it on invoke; all three mode branches make the same call.
 */
package app.callbacks

class InvokeBlock(
    val block: () -> Unit,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> block()
            1 -> block()
            else -> block()
        }
    }
}
