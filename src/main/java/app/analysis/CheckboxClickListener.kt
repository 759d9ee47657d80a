/*
 * Click handler for a row's check icon. On each click it sets an Int flag according to its fixed
 * kind, swaps the icon to match, and reports the item with the new flag to
 * SelectionCallback.onItemPressed. The primary constructor shares the flag's IntRef with the
 * caller, while the secondary one wraps the given state in a fresh IntRef of its own.
 */
package app.analysis

import android.view.View
import androidx.core.content.ContextCompat
import com.zalvenor.kreplacement.ui.files.TitleViewHolder
import com.whymkj.swapout.R
import kotlin.jvm.internal.Ref

/**
 * 选择器
 */
class CheckboxClickListener(
    private val kind: Int,
    private val flag: Ref.IntRef,
    private val holder: TitleViewHolder,
    private val adapter: SelectionCallback,
    private val item: ListItem
) : (View) -> Unit {
    /** The title row passes its check state itself; the listener keeps it in its own flag. */
    constructor(kind: Int, state: Int, holder: TitleViewHolder, adapter: SelectionCallback, item: ListItem) :
        this(kind, Ref.IntRef().apply { element = state }, holder, adapter, item)

    override fun invoke(view: View) {
        // The kind is fixed at construction, so every click on one listener goes the same way: -1
        // or 0 checks the row (flag 1) and 1 unchecks it (flag -1).
        when (kind) {
            -1 -> {
                flag.element = 1
                holder.binding.checkIcon.background = ContextCompat.getDrawable(
                    holder.itemView.context, R.drawable.icon_check
                )
            }

            0 -> {
                flag.element = 1
                holder.binding.checkIcon.background = ContextCompat.getDrawable(
                    holder.itemView.context, R.drawable.icon_check
                )
            }

            1 -> {
                flag.element = -1
                holder.binding.checkIcon.background = ContextCompat.getDrawable(
                    holder.itemView.context, R.drawable.icon_uncheck
                )
            }
        }
        // Any other kind changes neither the flag nor the icon, yet the callback still runs with
        // the current flag.
        adapter.onItemPressed(item, flag.element)
    }
}
