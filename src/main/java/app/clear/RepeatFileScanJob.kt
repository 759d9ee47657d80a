/*
 * Steps a shown scan percentage from 0 to 100 at 10 ms per step. On the last step it swaps the
 * scanning layout for the result layout, shows the duplicate group count and adds the sizes of
 * selected files to the activity's selectedSize.
 */
package app.clear

import android.view.View
import app.filecache.ViewUtils
import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity
import kotlinx.coroutines.delay
import app.util.IconCache
import com.whymkj.swapout.R

internal suspend fun runRepeatFileScanJob(activity: RepeatBixFileClearActivity) {
    // 101 steps of 10 ms, so results appear after roughly one second.
    for (progress in 0..100) {
        delay(10)
        activity.binding.tvScanProgress.setText("扫描中(" + progress + "%)……")
        if (progress == 100) {
            activity.binding.tvScanProgress.visibility = View.GONE
            activity.binding.layoutResult.visibility = View.VISIBLE
            activity.mAdapter.notifyDataSetChanged()
            activity.binding.layoutScanning.visibility = View.GONE
            activity.binding.layoutBottom.visibility = View.VISIBLE
            activity.binding.tvFileCount.text = activity.repeatFileList.size.toString()
            activity.repeatFileList.forEach { model ->
                model.mList.forEach { fileModel ->
                    if (fileModel.isSelect) {
                        // Adds onto whatever selectedSize already holds rather than starting from
                        // zero.
                        activity.selectedSize += fileModel.fileLongSize
                    }
                }
            }
            activity.binding.tvFileSize.text = IconCache.formatSize(activity.selectedSize).toString()
        }
    }
    // Runs after the loop; with no groups the adapter gets the empty layout and the start
    // background is hidden.
    if (activity.repeatFileList.size == 0) {
        activity.mAdapter.setEmptyView(R.layout.layout_empty)
        ViewUtils.hide(activity.binding.llStartBg)
    }
}
