package com.zalvenor.kreplacement.ui.transfer

import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import app.ads.AdHelper
import app.delegate.EmptyValueDelegate
import app.filecache.getStatusBarHeight
import app.filecache.setDebouncedClickListener
import app.transfer.TransferManager
import com.zalvenor.kreplacement.databinding.FragmentTransferImportBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Finish screen for an import; both exits clear the shared ImportHelper state before leaving, so a
 * later import starts empty.
 */
class TransferImportFragment : BaseFragment<FragmentTransferImportBinding>() {
    companion object

    private val viewModel: TransferManager by inject()
    private val activityViewModel: TransferViewModel by activityViewModel()

    private var title = ""
    private var summary = ""

    private val loadType: Int by EmptyValueDelegate

    override fun onFirstShow() {
        AdHelper.showBanner(requireActivity(), binding.adContainer)
    }
    override fun initViews() {
        binding.root.updatePadding(top = getStatusBarHeight(requireContext()))


        binding.btnBack.setDebouncedClickListener{
            // Clear first so the media picker opened next does not show the previous selection.
            ImportHelper.instance.clear()
            startActivity(Intent(requireActivity(), HostActivity::class.java).apply {
                putExtra(HostActivity.TO_FRAGMENT_TYPE, HostActivity.TYPE_TRANSFER_IMPORT_MEDIA)
                putExtra(HostActivity.LOAD_TYPE, Environment.DIRECTORY_DOWNLOADS)
            })
        }
        binding.btnCancel.setDebouncedClickListener{
            ImportHelper.instance.clear()
            (activity as? BaseActivity)?.finish()
            startActivity(Intent(requireActivity(), HomeActivity::class.java))
        }

        binding.animationView.g()
        title = "导入"

        binding.btnCancel.text = "返回首页"
        binding.textFinish.text = "${title}已完成"
        binding.textTime.text = summary


        // Resetting the current task here keeps a finished task from being picked up again by
        // other screens observing this flow.
        viewModel.currentTaskFlow.value = null

        binding.btnDetail.setDebouncedClickListener {

            startActivity(Intent(requireActivity(),HostActivity::class.java).apply {
                putExtra(HostActivity.TO_FRAGMENT_TYPE, HostActivity.TYPE_TRANSFER_IMPORT_DETAIL)
                putExtra(HostActivity.LOAD_TYPE, Environment.DIRECTORY_DOWNLOADS)
            })
        }
        AdHelper.colorScheme
        // Requested once per view setup, so recreating the view requests it again.
        AdHelper.showInterstitial(14, requireActivity(), null, null)
    }

    override fun initData() {

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentTransferImportBinding.inflate(inflater, container, false)
    }
}
