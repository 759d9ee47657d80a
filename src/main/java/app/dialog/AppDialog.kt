package app.dialog

import android.app.Dialog
import android.content.Context

/**
 * The app's plain dialog: a framework Dialog with the given theme, its content view set by the
 * caller (DialogNode, ConfirmChoiceListener, DialogDismissAction, RecordEditListener).
 */
open class AppDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
