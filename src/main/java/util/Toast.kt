/*
 * Four spellings of one ToastUtils call. The Context and Fragment extensions default to gravity 0,
 * 1500 ms and no dismiss callback. A plain function takes every argument, and a fragment form
 * keeps only the message and callback.
 */
package util

import android.content.Context
import androidx.fragment.app.Fragment
import app.util.ToastUtils

/** Toast helpers under the names their callers use; all go to [ToastUtils.showToast]. */
fun Context.showToast(msg: String, gravity: Int = 0, duration: Long = 1500L, onDismiss: (() -> Unit)? = null) =
    ToastUtils.showToast(this, msg, gravity, duration, onDismiss)

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
fun Fragment.showToast(msg: String, gravity: Int = 0, duration: Long = 1500L, onDismiss: (() -> Unit)? = null) =
    ToastUtils.showToast(requireContext(), msg, gravity, duration, onDismiss)

/**
 * The plain form, for callers that pass every argument and do not use receiver syntax.
 */
fun ShowToast(context: Context, msg: String, gravity: Int, duration: Long, onDismiss: (() -> Unit)?) =
    ToastUtils.showToast(context, msg, gravity, duration, onDismiss)

/** The fragment form as its caller spells it: the last argument is the Kotlin default-arguments mask. */
fun showFragmentToast(fragment: Fragment, msg: String, onDismiss: (() -> Unit)?, defaultsMask: Int) =
    fragment.showToast(msg, onDismiss = onDismiss)
