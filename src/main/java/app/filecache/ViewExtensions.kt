/*
 * Thin forwards to ViewUtils. onClick and setDebouncedClickListener set the same debounced
 * listener, and getStatusBarHeight is getBarHeight with the context passed as an argument.
 */
package app.filecache

import android.content.Context
import android.view.View

/** Kotlin forms of the ViewUtils helpers that the screens call as extensions. */
fun View.setDebouncedClickListener(action: (View) -> Unit) = ViewUtils.setDebouncedClickListener(this, action)

fun Context.getBarHeight(): Int = ViewUtils.getBarHeight(this)

fun getStatusBarHeight(context: Context): Int = ViewUtils.getBarHeight(context)

fun View.onClick(action: (View) -> Unit) = ViewUtils.setDebouncedClickListener(this, action)
