/*
 * A shared function object that returns its argument unchanged, null included.
 */
package app.request

internal object IdentityFunction : (Any?) -> Any? {
    override operator fun invoke(x: Any?): Any? = x
}
