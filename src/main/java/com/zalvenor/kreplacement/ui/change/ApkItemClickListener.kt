/*
 * As an (Any?) -> Unit function, it fits any click slot; the clicked view passed in is ignored.
 */
package com.zalvenor.kreplacement.ui.change

/** A tap on an app row of the app picker toggles the row's check (the check reports the change). */
class ApkItemClickListener(private val holder: ChangeApkAdapter.ApkInfoViewHolder) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        holder.binding.checkbox.toggle()
    }
}
