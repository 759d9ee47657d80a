/*
 * Makes a tap anywhere on the bound row flip that row's check box.
 */
package com.zalvenor.kreplacement.ui.record

import android.view.View

class CheckToggleClickListener(
    private val holder: RecordAdapter.RecordItemViewHolder
) : (View) -> Unit {

    override fun invoke(v: View) {
        holder.binding.checkbox.toggle()
    }
}
