/*
 * Runs the transfer-record screen: a two-page ViewPager2 of records with tabs, an edit bar on top
 * and a bar of delete buttons below. onCreate binds the layouts, attaches the pager and its tab
 * titles, opens the requested page and hands each button to a recordui listener with its own
 * index. ObserveRecordsJob then collects the view model while the activity is created and feeds
 * onRecordsChanged, which switches selectMode through SelectModeUpdater. The helpers in the
 * companion give those jobs the current page and the view model.
 */
package com.zalvenor.kreplacement.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.camera.camera2.internal.compat.workaround.PagerTabTitles
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.RecordEditListener
import app.filecache.ViewUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvenor.kreplacement.databinding.ActivityRecordBinding
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import recordui.ObserveRecordsJob
import recordui.RecordClickListener
import recordui.RecordTabListener
import recordui.SelectModeUpdater

/**
 * The transfer records as a screen of their own, opened on page "loadType" (0 我发送的, 1 我接收的):
 * the two RecordListFragment pages, 编辑 / select all / cancel, 删除记录, 删除记录及文件 (page 1),
 * 保存路径 (page 1) and back, through the recordui jobs (RecordClickListener, RecordTabListener,
 * RecordEditListener index 2, ObserveRecordsJob's observers).
 */
class RecordListActivity : BaseActivity() {

    lateinit var binding: ActivityRecordBinding
    lateinit var topBinding: LayoutRecordEditTopBinding
    lateinit var bottomBinding: LayoutRecordEditBottomBinding

    /** Set by SelectModeUpdater; RecordTabListener keeps 保存路径 hidden while it is on. */
    @JvmField
    var selectMode = false

    @JvmField
    val viewModel: Lazy<RecordViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[RecordViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both bars are bound from the root view of the activity's layout, so their views must sit
        // inside it.
        topBinding = LayoutRecordEditTopBinding.bind(binding.rootView)
        bottomBinding = LayoutRecordEditBottomBinding.bind(binding.rootView)

        binding.viewPager.adapter = RecordPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, PagerTabTitles(this, 10)).attach()
        binding.tabLayout.addOnTabSelectedListener(RecordTabListener(this))
        // A missing extra opens page 0, the sent records.
        binding.viewPager.setCurrentItem(intent.getIntExtra("loadType", 0), false)

        // Every button goes through ViewUtils.setDebouncedClickListener. RecordClickListener
        // indices 0 to 5 go to edit, back, cancel, delete records, delete records and files, and
        // save path, in that order.
        ViewUtils.setDebouncedClickListener(binding.btnEdit, RecordClickListener(this, 0))
        ViewUtils.setDebouncedClickListener(binding.btnBack, RecordClickListener(this, 1))
        ViewUtils.setDebouncedClickListener(topBinding.cancelButton, RecordClickListener(this, 2))
        // Select-all is the only button handled by RecordEditListener, which receives index 2 and
        // the top bar's binding.
        ViewUtils.setDebouncedClickListener(topBinding.allButton, RecordEditListener(2, this, topBinding))
        ViewUtils.setDebouncedClickListener(bottomBinding.deleteRecordButton, RecordClickListener(this, 3))
        ViewUtils.setDebouncedClickListener(bottomBinding.deleteFileButton, RecordClickListener(this, 4))
        ViewUtils.setDebouncedClickListener(binding.btnSave, RecordClickListener(this, 5))

        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch {
            // repeatOnLifecycle starts the job when the activity reaches CREATED and cancels it
            // when the activity falls below that state, which for CREATED means on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED, ObserveRecordsJob(this@RecordListActivity, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** The select-mode flag that recordui.ObserveRecordsFlow collects: SelectModeUpdater applies it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun onRecordsChanged(selectMode: Boolean) {
        (SelectModeUpdater(this, null) as suspend (Boolean) -> Unit).invoke(selectMode)
    }

    companion object fileCacheStore {
        @JvmStatic
        fun start(loadType: Int, context: Context) {
            context.startActivity(Intent(context, RecordListActivity::class.java).putExtra("loadType", loadType))
        }

        /** The page shown (0 sent, 1 received), under the names the recordui jobs use. */
        @JvmStatic
        fun getCurrentPageIndex(activity: RecordListActivity): Int = activity.binding.viewPager.currentItem

        /**
         * getLoadType and variantOf both return the current page index, not the loadType extra, so
         * they follow tab changes.
         */
        @JvmStatic
        fun getLoadType(activity: RecordListActivity): Int = getCurrentPageIndex(activity)

        @JvmStatic
        fun variantOf(activity: RecordListActivity): Int = getCurrentPageIndex(activity)

        /**
         * Creates the view model on the first call, through the activity's lazy.
         */
        @JvmStatic
        fun viewModelOf(activity: RecordListActivity): RecordViewModel = activity.viewModel.value
    }
}
