/*
 * Shows the screen for a finished import. After padding for the status bar, it plays the
 * animation, writes "导入已完成" as the finish text and `summary` as the time line, and wires the back,
 * cancel and detail buttons through `TransferImportLambda` indexes 0, 1 and 2. It also clears the
 * current task held by the injected `TransferManager`. A banner shows on first display, and an
 * interstitial shows every time `initView` runs.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import ads.AdHelper
import delegate.EmptyValueDelegate
import app.transfer2.TransferImportLambda
import app.filecache.getStatusBarHeight
import app.filecache.setDebouncedClickListener
import app.transfer.TransferManager
import com.zalvenor.kreplacement.databinding.FragmentTransferImportBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Finish screen for an import; both exits go back to the main screen, the detail button opens the
 * import detail.
 */
class TransferImportFragment : BaseFragment<FragmentTransferImportBinding>() {
    companion object {}

    private val viewModel: TransferManager by inject()
    private val activityViewModel: TransferViewModel by activityViewModel()

    private var title = ""
    /**
     * This is read only once, in `initView`, so it must be set before the view is built to appear
     * on screen.
     */
    @JvmField var summary = ""

    var loadType: Int by EmptyValueDelegate

    override fun onFirstShow() {
        AdHelper.showBanner(requireActivity(), binding.adContainer)
    }
    override fun initView() {
        // Pushes the content below the status bar.
        binding.root.updatePadding(top = getStatusBarHeight(requireContext()))


        // Back and cancel go to the main screen (TransferImportLambda 0 and 1)
        binding.btnBack.setDebouncedClickListener(TransferImportLambda(this, 0))
        binding.btnCancel.setDebouncedClickListener(TransferImportLambda(this, 1))
        binding.animationView.playAnimation()
        // Must be assigned before `textFinish` is set; with "导入" the finish text reads "导入已完成".
        title = "导入"

        binding.btnCancel.text = "返回首页"
        binding.textFinish.text = "${title}已完成"
        binding.textTime.text = summary


        // Nulling the flow's value leaves `TransferManager` with no current task once this screen
        // is reached.
        viewModel.currentTaskFlow.value = null

        binding.btnDetail.setDebouncedClickListener(TransferImportLambda(this, 2))
        AdHelper.colorScheme
        // This runs on every `initView`, so a recreated view shows the interstitial again.
        AdHelper.showInterstitial(14, requireActivity(), null, null)
    }

    override fun initData() {

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferImportBinding {
        return FragmentTransferImportBinding.inflate(inflater, container, false)
    }
}
