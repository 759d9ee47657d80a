/*
 * Shows the end screen of a transfer: a playing animation, a title and button label picked by
 * loadType, the time text, and a list of transferred items with a feed ad in the middle. initView
 * wires the buttons, builds the list and fills it through the shared TransferViewModel. It then
 * clears the selected photo list and shows an ad. initData separately collects transfer state on
 * the view's lifecycle scope.
 */
package com.zalvenor.kreplacement.ui.transfer

import ads.AdHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.wifidirect.TransferService
import delegate.EmptyValueDelegate
import com.zalvenor.kreplacement.databinding.FragmentTransferFinishBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.record.FeedAdAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import store.TransferDataStore
import app.filecache.getStatusBarHeight
import app.filecache.onClick
import app.transfer2.TransferFinishProgressAction

class TransferFinishFragment : BaseFragment<FragmentTransferFinishBinding>() {

    lateinit var adapter1: TransferAdapter
    lateinit var adapter2: TransferAdapter
    private lateinit var feedAdAdapter: FeedAdAdapter
    private lateinit var adapter: ConcatAdapter
    val dataViewModel: TransferService by inject()
    private val transferDataStore: TransferDataStore by inject()
    val transferViewModel: TransferViewModel by activityViewModel()
    var loadType: Int by EmptyValueDelegate
    private var actionName = ""
    /**
     * Copied into textTime during initView, so a value assigned after the view is built is not
     * shown.
     */
    @JvmField var timeText = ""

    companion object {}

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentTransferFinishBinding {
        return FragmentTransferFinishBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed, not when the
        // fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            transferViewModel.collectTransferState(this@TransferFinishFragment, loadType)
        }
    }

    override fun initView() {
        // Pads the root by the status bar height so the header is drawn below the status bar.
        binding!!.root.updatePadding(top = getStatusBarHeight(requireContext()))
        binding!!.btnBack.onClick {
            navigateBack()
        }
        binding!!.btnCancel.onClick {
            // Types 0 and 1 go back to home; every other load type, including unknown values, goes
            // back to the sticker screen.
            if (loadType == 0 || loadType == 1) {
                navigateBack2Home()
            } else {
                navigateBack2Sticker()
            }
        }
        adapter1 = TransferAdapter()
        feedAdAdapter = FeedAdAdapter(requireActivity())
        adapter2 = TransferAdapter()
        // Rows show in this order: all of adapter1, then the feed ad, then all of adapter2.
        adapter = ConcatAdapter(adapter1, feedAdAdapter, adapter2)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding!!.animationView.playAnimation()
        // An unknown loadType leaves actionName empty, so the title is only the suffix and the
        // button keeps its layout text; e.g. loadType 2 gives action "发送" and button "继续发送".
        actionName = when (loadType) {
            0 -> {
                binding!!.btnCancel.setText("返回首页")
                "导出"
            }

            1 -> {
                binding!!.btnCancel.setText("返回首页")
                "导入"
            }

            2 -> {
                binding!!.btnCancel.setText("继续发送")
                "发送"
            }

            3 -> {
                binding!!.btnCancel.setText("我要发送")
                "接收"
            }

            else -> ""
        }
        binding!!.textFinish.text = "${actionName}已完成"
        binding!!.textTime.text = timeText
        // Types 0 and 2 show the photo list; 1, 3 and any other value show the video list.
        if (loadType != 0 && loadType != 2) {
            // The first two rows fill the adapter above the feed ad and the rest the one below it.
            transferViewModel.addPhotoList(transferDataStore.transferVideoList, TransferFinishProgressAction(this))
        } else {
            transferViewModel.addPhotoList(transferDataStore.transferPhotoList, TransferFinishProgressAction(this))
        }
        // Runs after the lists are handed to addPhotoList above.
        transferDataStore.selectPhotoList.setData(null)
        AdHelper.showAd(14, requireActivity(), null, null)
    }

}
