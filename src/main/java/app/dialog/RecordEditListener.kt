/*
 * Packs several unrelated actions into one callback object, chosen by index, with activity and
 * binding typed as Any and cast separately in each case. Indexes 0 to 2 are view clicks routed
 * through onClick. Index 3 appends to a StringBuilder, 4 removes a posted Runnable, 5 unlocks a
 * Mutex, and any other index releases a Releasable under a lock. Passing an argument of the wrong
 * type for its index throws ClassCastException at the cast.
 */
package app.dialog

import android.view.View

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import com.zalvenor.kreplacement.ui.record.RecordViewModel

import kotlinx.coroutines.sync.Mutex

import app.filecache.AppStorage

import app.ui.handler.HandlerHolder

import app.io.SyncLock
import app.io.Releasable

import recordui.SelectionResetJob


@Suppress("UNCHECKED_CAST")
class RecordEditListener(val index : Int, val activity : Any, val binding : Any) : (Any?) -> Unit {
    fun onClick(view: View) {
        when(index){
            // Dismisses first, then runs binding; the cast to a function type only checks that
            // binding is a zero-argument function.
            0 ->{
                (activity as AppDialog).dismiss()
               (binding as  () -> Unit).invoke()
            }
            1 ->{
                (activity as YReplacementRecordFragment).let {
                    YReplacementRecordFragment.getCurrentPageIndex(it)
                    // Read only; the value is not used here.
                    AppStorage.rootDir
                    val allButton = binding as LayoutRecordEditTopBinding
                    // If the button text matches this literal, selectAll runs for the current
                    // page; any other text launches SelectionResetJob for that page on the IO
                    // dispatcher instead.
                    val b = allButton.allButton.text == "全选"
                    if (b) (it.viewModel.value as RecordViewModel).selectAll(YReplacementRecordFragment.getCurrentPageIndex(it)) else
                        (it.viewModel.value as RecordViewModel).let { v ->
                            val index = YReplacementRecordFragment.getCurrentPageIndex(it)
                            v.viewModelScope.launch(Dispatchers.IO, block = SelectionResetJob(index, v, null) as suspend CoroutineScope.() -> Unit)
                        }
                }
            }
            else ->{
                (activity as RecordListActivity).let {
                    // Same flow as index 1, but the page index and view model come from
                    // RecordListActivity; invoke sends only index 2 here.
                    RecordListActivity.getCurrentPageIndex(it)
                    // Read only; the value is not used here.
                    AppStorage.rootDir
                    val allButton = binding as LayoutRecordEditTopBinding
                    val b = allButton.allButton.text == "全选"
                    if (b) (it.viewModel.value as RecordViewModel).selectAll(RecordListActivity.getCurrentPageIndex(it)) else
                        (it.viewModel.value as RecordViewModel).let { v ->
                            val index = RecordListActivity.getCurrentPageIndex(it)
                            v.viewModelScope.launch(Dispatchers.IO, block = SelectionResetJob(index, v, null) as suspend CoroutineScope.() -> Unit)
                        }
                }
            }
        }
    }

    override fun invoke(p0: Any?) {
        when(index){
            0, 1, 2 ->{
                onClick(p0 as View)
            }
            3 ->{
                val builder = p0 as StringBuilder
                val s = activity as String
                // Example: activity "ab" and binding "cd" append "abcd".
                if (s.isNotEmpty()) builder.append(s).append(binding as String)
                else builder.append(binding as String)
            }
            4 ->{
                (activity as HandlerHolder).handler.removeCallbacks(binding as Runnable)
            }
            // unlock with binding as the owner throws IllegalStateException if the mutex is not
            // locked or is held by another owner.
            5 ->{
                (activity as Mutex).unlock(binding)
            }
            else ->{
                // Release runs while holding the SyncLock's monitor, so it is serialized with
                // other blocks synchronized on the same object.
                synchronized(activity as SyncLock) {
                    (binding as Releasable).release()
                }
            }
        }
    }
}
