/*
 * Keeps one default-configured Gson, exposed to Java callers as a static field.
 */
package json

import com.google.gson.Gson

/** One shared Gson. */
object GsonHolder {
    @JvmField
    val gson = Gson()
}
