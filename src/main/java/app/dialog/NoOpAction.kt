/*
 * Shared callback that does nothing, for slots needing a () -> Unit.
 */
package app.dialog

val NoOpAction: () -> Unit = { }
