/*
 * Do-nothing callback; its mode is ignored, so the three shared instances behave identically.
 */
package app.callbacks

class EmptyAction(mode: Int) : () -> Unit {
    override fun invoke() { }

    companion object {
        val NOOP = EmptyAction(0)
        val NOOP_ONE = EmptyAction(1)
        val NOOP_TWO = EmptyAction(2)
    }
}
