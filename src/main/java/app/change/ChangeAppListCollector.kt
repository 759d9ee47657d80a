/*
 * Renders the app-selection list from one emitted value, which must be a List or the cast in
 * invoke throws. The empty view shows only for an empty list, only ContentItem entries reach the
 * adapter, and ApkSelectionSubscriber then follows apkSelection against those same entries.
 */
package app.change

import androidx.constraintlayout.widget.ConstraintLayout
import app.apk.ApkInfo
import app.apk.ContentItem
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import app.view.visible
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment

class ChangeAppListCollector(private val fragment: ChangeAppFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(items: Any?) = collect(items as List<*>)


    suspend fun collect(items: List<*>) {

        ChangeAppFragment.apkBinding(fragment).emptyView.tvReason.text = "没有获取应用权限"
        val root: ConstraintLayout = (fragment.binding!! as FragmentSelectApkBinding).emptyView.root
        root.visible(items.isEmpty())
        val contentItems = items.filterIsInstance<ContentItem>()
        fragment.adapter.submitList(contentItems)
        // A StateFlow never completes, so this call suspends until the collecting coroutine is
        // cancelled.
        fragment.editModeViewModel.apkSelection.asStateFlow().collectLatest(ApkSelectionSubscriber(fragment, contentItems, null) as suspend (Set<ApkInfo>) -> Unit)
    }
}
