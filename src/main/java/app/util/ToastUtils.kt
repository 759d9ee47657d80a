/*
 * Shows a toast from the app context when there is one, and can run a callback later on the main
 * looper.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * The app's toast helper. A duration up to 2 s shows a short toast, a longer one a long toast;
 * onDismiss runs once that duration has passed.
 */
object ToastUtils {
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, msg: String, gravity: Int = 0, duration: Long = 1500L, onDismiss: (() -> Unit)? = null) {
        // Exactly 2000 ms still counts as short. The toast's real display time is set by the
        // platform, while onDismiss waits the given duration.
        val toast = Toast.makeText(context.applicationContext ?: context, msg, if (duration > 2000L) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        // Gravity 0 keeps the platform's default position.
        if (gravity != 0) toast.setGravity(gravity, 0, 0)
        toast.show()
        if (onDismiss != null) Handler(Looper.getMainLooper()).postDelayed({ onDismiss() }, duration)
    }
}

fun showToast(context: Context, msg: String) = ToastUtils.showToast(context, msg)
