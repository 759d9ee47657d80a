/*
 * Action that does nothing, for callbacks such as insertRecords' action.
 */
package app.transfer

val NoOpAction: () -> Unit = {}
