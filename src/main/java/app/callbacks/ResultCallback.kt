/*
 * Result handler that runs onSuccess and then shows a toast only when the code is 200; mode picks
 * between the two toast texts, and any other code is ignored.
 */
package app.callbacks

import app.util.ToastUtils
import com.zalvenor.kreplacement.ui.main.MainActivity

class ResultCallback(val onSuccess: () -> Unit, val activity: MainActivity, val mode: Int) : (Int) -> Unit {
    override fun invoke(code: Int): Unit {
        onResult(code)
    }

    fun onResult(code: Int): Unit {
        when (mode) {
            0 -> {
                if (code == 200) {
                    onSuccess()
                    ToastUtils.showToast(activity, "\u9886\u53d6\u6210\u529f")
                }
            }
            else -> {
                if (code == 200) {
                    onSuccess()
                    ToastUtils.showToast(activity, "\u652f\u6301\u6210\u529f")
                }
            }
        }
    }
}
