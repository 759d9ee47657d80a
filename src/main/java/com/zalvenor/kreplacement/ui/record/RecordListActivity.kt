package com.zalvenor.kreplacement.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment
import com.zalvenor.kreplacement.ui.main.BaseActivity

/**
 * The transfer records as a screen of their own: it hosts the records tab (YReplacementRecordFragment,
 * which shares this activity's RecordViewModel) and opens it on page "page" (0 sent, 1 received).
 */
class RecordListActivity : BaseActivity() {

    @JvmField
    val viewModel: Lazy<RecordViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[RecordViewModel::class.java]
    }

    private var pageShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_list)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, YReplacementRecordFragment())
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment's pager exists once the activity has started.
        if (!pageShown) {
            pageShown = true
            recordFragment()?.binding?.viewPager?.setCurrentItem(intent.getIntExtra("page", 0), false)
        }
    }

    private fun recordFragment(): YReplacementRecordFragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as? YReplacementRecordFragment

    companion object fileCacheStore {
        @JvmStatic
        fun start(page: Int, context: Context) {
            context.startActivity(Intent(context, RecordListActivity::class.java).putExtra("page", page))
        }

        /** The page shown by the hosted records tab. */
        @JvmStatic
        fun getCurrentPageIndex(activity: RecordListActivity): Int =
            activity.recordFragment()?.let { YReplacementRecordFragment.getCurrentPageIndex(it) } ?: 0
    }
}
