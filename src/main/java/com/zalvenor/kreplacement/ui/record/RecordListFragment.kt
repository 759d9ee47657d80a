/*
 * Shows transfer records in a vertical list built from two record adapters with a feed ad adapter
 * between them. Data loading is handed to a collector launched in the view's lifecycle scope.
 * Adapters and listeners reach back to this fragment through one FragmentHolder and use installApk
 * to hand an APK to the system installer.
 */
package com.zalvenor.kreplacement.ui.record

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import delegate.EmptyValueDelegate
import com.zalvenor.kreplacement.databinding.FragmentRecyclerViewBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.launch
import recordui.FragmentHolder
import recordui.RecordLifecycleCollector
import app.data.FileTransfer
import java.io.File

class RecordListFragment : BaseFragment<FragmentRecyclerViewBinding>() {
    /**
     * Static accessors for callers outside the class; both load-type getters return the same
     * loadType.
     */
    companion object {
        @JvmStatic
        fun getViewModel(fragment: RecordListFragment): RecordViewModel = fragment.viewModel

        @JvmStatic
        fun getLoadType(fragment: RecordListFragment): Int = fragment.loadType

        @JvmStatic
        fun getLoadType3(fragment: RecordListFragment): Int = fragment.loadType
    }

    var loadType: Int by EmptyValueDelegate
    lateinit var adapter: ConcatAdapter
    lateinit var recordAdapter1: RecordAdapter
    lateinit var recordAdapter2: RecordAdapter
    lateinit var feedAdAdapter: FeedAdAdapter
    lateinit var emptyAdapter: EmptyAdapter
    /**
     * One holder is shared by both record adapters, so their click listeners act on this fragment.
     */
    private val presenter = FragmentHolder(this)
    /**
     * Scoped to the activity, so fragments of the same activity share one instance; it is created
     * on first use, on the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[RecordViewModel::class.java]
    }
    override fun initData() {
        // Runs in the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = RecordLifecycleCollector(this@RecordListFragment))
    }

    override fun initView() {
        val recordAdapter1 = RecordAdapter(presenter)
        this.recordAdapter1 = recordAdapter1
        val recordAdapter2 = RecordAdapter(presenter)
        this.recordAdapter2 = recordAdapter2
        val feedAdAdapter = FeedAdAdapter(requireActivity())
        this.feedAdAdapter = feedAdAdapter
        val emptyAdapter = EmptyAdapter()
        this.emptyAdapter = emptyAdapter
        // List order is recordAdapter1's rows, then the ad rows, then recordAdapter2's rows.
        adapter = ConcatAdapter(recordAdapter1, feedAdAdapter, recordAdapter2)
        binding.recyclerView.adapter = adapter
        val layoutManager =
            LinearLayoutManager(requireContext())


        binding.recyclerView.layoutManager = layoutManager
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRecyclerViewBinding.inflate(inflater, container)

    fun installApk(
        file: FileTransfer
    ) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", File(file.path))
        intent.setDataAndType(uri, "application/vnd.android.package-archive") // apk的mimeType
        // NEW_TASK lets the installer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startActivity(intent)
    }

}
