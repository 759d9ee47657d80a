package app.ui.handler

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates Handlers for the main thread that use asynchronous
 * messaging where possible, for the lowest latency.
 */
@SuppressLint("SoonBlockedPrivateApi")
object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null
    /**
     * Failures are swallowed so that loading this object never throws, even if the reflective
     * handler creation fails.
     */
    init {
        try {
            MainHandlerContext(createHandler(Looper.getMainLooper()))
        } catch (_: Throwable) {
        }
    }

    /**
     * @return A Handler instance that runs on the given looper and sends
     * asynchronous messages when possible
     */
    fun createHandler(looper: Looper): Handler {
        // From API 28 Handler.createAsync exists; reflection is used to call it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Before API 28 the hidden constructor with an async flag is tried; the final true makes
        // messages asynchronous.
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
        }
        // Falls back to an ordinary synchronous Handler when the hidden constructor is absent.
        return Handler(looper)
    }
}
