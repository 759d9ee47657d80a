/*
 * Runs a presenter's accept or reject depending on mode; the accept modes differ only in which
 * shared no-op callback they pass.
 */
package app.callbacks

import presenter.Presenter

class PresenterAction(val privacyManager: Presenter, val mode: Int) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform(): Unit {
        when (mode) {
            0 -> privacyManager.accept(EmptyAction.NOOP)
            1 -> privacyManager.reject()
            2 -> privacyManager.accept(EmptyAction.NOOP_ONE)
            3 -> privacyManager.accept(EmptyAction.NOOP_TWO)
            else -> {
                // Mode 4 and any unknown mode reject and then end the whole process, so nothing
                // after this branch runs.
                privacyManager.reject()
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
        }
    }
}
