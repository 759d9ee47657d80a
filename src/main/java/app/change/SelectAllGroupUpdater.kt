/*
 * A collector callback: every emitted value triggers a full notifyDataSetChanged on the fragment's
 * adapter, and the value itself is not read.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment

/** Redraws the summary rows (their checks) when the category groups change. */
class SelectAllGroupUpdater(private val fragment: SelectAllFragment) : suspend (Any) -> Unit {
    override suspend fun invoke(groups: Any) {
        fragment.adapter.notifyDataSetChanged()
    }
}
