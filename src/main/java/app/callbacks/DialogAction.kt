/*
 * One callback class whose integer mode picks among unrelated jobs: showing the privacy consent
 * dialog, queuing received transfers, showing a bottom feedback dialog, advancing a workflow, or
 * building a view model. primary and secondary are untyped, so each mode casts them to the types
 * it expects, and a wrong pairing fails with ClassCastException at run time. invoke returns the
 * factory's view model for mode 4 and Unit after running perform for any other mode; perform has
 * no branch for 4 or for values outside 0 to 4, so those do nothing.
 */
package app.callbacks

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.feed.RecordListLifecycleAction
import app.feed.TipLayoutListener
import app.feed.TipTextWatcher
import app.filecache.AppStorage
import app.workflow.FlowContext
import app.workflow.InterstitialNode
import presenter.Presenter
import app.viewmodel.ExtrasViewModelFactory
import com.zalvenor.kreplacement.dialog.ConfirmNormalDialog
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.whymkj.swapout.R
import kotlin.reflect.KClass

class DialogAction(val mode: Int, val primary: Any?, val secondary: Any?) : () -> Any? {
    fun perform(): Unit {
        when (mode) {
            0 -> {
                // The two actions handed to the dialog are PresenterAction modes 3 and 4 on the
                // same presenter: mode 3 accepts with NOOP_TWO, and mode 4 rejects and then ends
                // the process.
                val confirmDialog = ConfirmNormalDialog(
                    secondary as MainActivity,
                    PresenterAction(primary as Presenter, 3),
                    PresenterAction(primary, 4)
                ).apply {
                    // The title joins fixed text, the app name read from resources, and the suffix
                    // APP.
                    title = "\u60a8\u9700\u8981\u540c\u610f\u672c\u9690\u79c1\u653f\u7b56\u624d\u80fd\u7ee7\u7eed\u4f7f\u7528" + (secondary as MainActivity).getString(R.string.app_name) + "APP"
                    content = "\u82e5\u60a8\u4e0d\u540c\u610f\u672c\u9690\u79c1\u653f\u7b56,\u5f88\u9057\u61be\u6211\u4eec\u5c06\u65e0\u6cd5\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1"
                    confirmText = "\u540c\u610f\u5e76\u7ee7\u7eed"
                    cancelText = "\u4ecd\u4e0d\u540c\u610f"
                }
                confirmDialog.show()
            }
            1 -> {
                val tempDir = AppStorage.rootDir
                val fragment = primary as TransferReceiveFragment
                val companion = TransferReceiveFragment.Companion
                val manager = fragment.transferManager
                val list = secondary as List<*>
                // The counter is bumped once per non-empty batch, not once per file; an empty list
                // leaves the manager unchanged.
                if (list.isNotEmpty()) {
                    list.toString()
                    // The element type cannot be checked at run time, so a list holding other
                    // types is only caught later, when an element is read as FileTransfer.
                    manager.pendingList.addAll(list as List<app.data.FileTransfer>)
                    manager.incrementCounter()
                }
            }
            2 -> {
                val activity = primary as Activity
                // InvokeBlock mode 2 just runs the block; the close and submit buttons share this
                // one wrapper.
                val onOk = InvokeBlock((secondary as () -> Unit), 2)
                val dialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)
                val closeBtn = view.findViewById<View>(R.id.iv_close)!!
                val okBtn = view.findViewById<View>(R.id.tv_submit)!!
                val input = view.findViewById<EditText>(R.id.et)!!
                val tipView = view.findViewById<TextView>(R.id.tv_tip)!!
                // Close and submit get the same listener class, with dialog, view and callback
                // passed in different orders; what each order does is decided inside
                // RecordListLifecycleAction.
                closeBtn.setOnClickListener(RecordListLifecycleAction(dialog, view, onOk))
                okBtn.setOnClickListener(RecordListLifecycleAction(dialog, onOk, view))
                input.addTextChangedListener(TipTextWatcher(tipView))
                dialog.setContentView(view)
                val window = dialog.window
                // With no window, the dialog keeps its default size and position.
                if (window != null) {
                    val lp = window.attributes
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    // Full width, content height and pinned to the bottom of the screen, so the
                    // dialog opens as a bottom panel.
                    lp.gravity = Gravity.BOTTOM
                    window.attributes = lp
                }
                view.viewTreeObserver.addOnGlobalLayoutListener(TipLayoutListener(tipView, view))
                // Tapping outside or pressing back dismisses the dialog without going through
                // either button's listener.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }
            3 -> {
                val context = primary as InterstitialNode
                val listener = secondary as FlowContext
                // Mode 3 only advances the workflow, by calling next() on the FlowContext passed
                // as secondary.
                listener.next()
            }
        }
    }

    override fun invoke(): Any? {
        when (mode) {
            // The factory is passed back into its own createViewModel together with the requested
            // class, and that result is what this mode returns.
            4 -> return ExtrasViewModelFactory.createViewModel(primary as ExtrasViewModelFactory, secondary as KClass<*>)
            else -> {
                // Any other mode runs perform for its side effects, so callers of those modes get
                // Unit.
                perform()
                return Unit
            }
        }
    }
}
