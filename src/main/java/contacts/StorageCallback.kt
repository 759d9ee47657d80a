/*
 * A stateless singleton, so every caller shares one instance, and invoking it never has any
 * effect.
 */
package contacts

/** The contacts loader's error callback of the old phone's summary: without a contacts store no contacts category is added. */
object StorageCallback : () -> Unit {
    override fun invoke() {}
}
