/*
 * Handles clicks for SelectAllFragment, with kind choosing the action: 0 toggles selection for all
 * tabs, 1 closes the host activity, and any other value starts file packing behind a loading
 * dialog. Background jobs run on the IO dispatcher in ChangeViewModel's viewModelScope, so they
 * outlive the fragment's view but stop when that ViewModel is cleared.
 */
package app.change

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.zalvenor.kreplacement.ui.change.SelectAllFragment

class SelectAllClickListener(
    val fragment: SelectAllFragment,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                val tvSelectAll =
                    (fragment.binding!! as FragmentSelectAllBinding).allButton
                // The button's current label decides the branch: if it already reads 取消全选, the
                // click resets every state; any other label syncs selection across all tabs.
                val selectAll = tvSelectAll.text == "取消全选"
                if (selectAll) {
                    val viewModel: ChangeViewModel = fragment.changeViewModel
                    // start the job in the view model's scope
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = ResetAllStateJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    val viewModel: ChangeViewModel = fragment.changeViewModel
                    // start the job in the view model's scope
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = AllTabsSelectionSync(viewModel, null) as suspend CoroutineScope.() -> Unit)
                }
            }

            1 -> {
                fragment.requireActivity().finish()
            }

            else -> {
                fragment.loadingDialog().show("文件打包中", false)
                val viewModel: ChangeViewModel = fragment.changeViewModel
                // The context is taken here on the main thread, because requireContext throws once
                // the fragment is detached, which the IO job may outlast.
                val context: Context = fragment.requireContext()
                // Kind 1 of SelectAllActionHandler is what CollectChangeItems receives as its
                // callback.
                val onPacked = SelectAllActionHandler(fragment, 1)
                // start the job in the view model's scope
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = CollectChangeItems(viewModel, onPacked, context, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
