/*
 * Shows a toast through the application context, so no activity is needed.
 */
package utils

import app.filecache.appCtx
import app.util.ToastUtils

/** A toast on the application context. */
object ToastHelper {
    @JvmStatic
    fun show(msg: String) = ToastUtils.showToast(appCtx, msg)
}
