/*
 * Hosts the send pickers in a ViewPager2 with a TabLayout, above a bottom bar that holds the
 * selection count and size, the pack button and a select-all button for documents only. onCreate
 * reads the starting type and creates the shared EditModeViewModel before any page. It then starts
 * StartedLifecycleCollector for the bar and builds one page per TABS entry through
 * FileTabsAdapter. Whenever a page becomes current, the select-all button follows that page's type
 * and the page reports again whether all its files are chosen.
 */
package com.zalvenor.kreplacement.ui.files

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analysis.FileListClickHandler
import androidx.lifecycle.lifecycleScope
import app.analysis.StartedLifecycleCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseActivity
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import popup.DialogHelper

/**
 * The pickers of what to send, one tab each (TABS): FILE_TYPE_KEY 0 to 4 (home tab) chooses the tab
 * shown first. The bottom bar counts and packs the choices of every tab (EditModeViewModel keeps one
 * selection per type).
 */
class FileListActivity : BaseActivity() {
    @JvmField
    var fileType = 0

    /** The selection of this screen, shared with the pickers of its tabs. */
    val editModeViewModel = lazy { ViewModelProvider(this)[EditModeViewModel::class.java] }

    /** The packing dialog and the success prompt. */
    val dialog by lazy { DialogHelper(this) }

    /** The bottom bar: selected count and size (LaunchFileListJobs keeps them up to date). */
    lateinit var countText: TextView
    lateinit var sizeText: TextView

    /** The tabs' pages, in TABS order. */
    lateinit var viewPager: ViewPager2

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_file_list)
        // A missing extra gives 0, which is the apps tab.
        fileType = intent.getIntExtra(FILE_TYPE_KEY, 0)
        countText = findViewById<TextView>(R.id.text_selected_count)!!
        sizeText = findViewById<TextView>(R.id.text_selected_size)!!
        // Looked up here on the main thread, before any page or job asks for it.
        editModeViewModel.value
        // The collector runs in the activity's lifecycle scope and is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch { StartedLifecycleCollector(this@FileListActivity).run() }
        val pack = FileListClickHandler(this, 1)
        findViewById<View>(R.id.btn_pack)!!.setOnClickListener { pack(it) }
        // The documents list has no select-all of its own: this one chooses every file of its
        // groups, or clears its choice when all are chosen.
        val selectAll = findViewById<View>(R.id.btn_select_all)!!
        selectAll.setOnClickListener {
            // Only the documents page acts. On any other page, or before the page exists, the tap
            // does nothing.
            val list = currentPage() as? FileListFragment ?: return@setOnClickListener
            editModeViewModel.value.selectAll(list.groups, list.loadType)
        }
        viewPager = findViewById<ViewPager2>(R.id.view_pager)!!
        viewPager.adapter = FileTabsAdapter(this)
        // Every picker stays alive: a remade one would compare the kept choice with a list not yet loaded.
        viewPager.offscreenPageLimit = TABS.size - 1
        // Swiping is off, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
        // A tapped tab is shown at once, without sliding past the pickers in between.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout)!!, viewPager, true, false) { tab, position ->
            tab.text = TABS[position].second
        }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only type 4 (documents, at position 4) shows the select-all button.
                selectAll.visibility = if (TABS[position].first == 4) View.VISIBLE else View.GONE
                reportAllSelected(currentPage())
            }
        })
        // Finds the tab whose type equals fileType. An unknown type such as 9 gives -1, which is
        // raised to 0, the apps tab.
        val first = TABS.indexOfFirst { it.first == fileType }.coerceAtLeast(0)
        viewPager.setCurrentItem(first, false)
        // The visibility is set directly here as well, so it does not rely on onPageSelected for
        // the first page.
        selectAll.visibility = if (TABS[first].first == 4) View.VISIBLE else View.GONE
    }

    /** The shown tab's picker (FragmentStateAdapter tags page n "fn"); null until it is made. */
    fun currentPage(): Fragment? = supportFragmentManager.findFragmentByTag("f${viewPager.currentItem}")

    /**
     * A picker tells isAllCurrentTabSelected whether all its files are chosen each time its choice
     * changes; the tab brought to front tells it again, so the flag is the shown tab's.
     */
    private fun reportAllSelected(page: Fragment?) {
        // A page that is not yet created, or has no view, has nothing to report.
        if (page?.view == null) return
        // The apps, documents and contacts pickers are not asked here.
        when (page) {
            is TransferMediaFragment -> app.transfer2.MediaSelectionUpdateJob(page)
            is TransferImageFragment -> page.updateUI()
        }
    }

    companion object {
        const val FILE_TYPE_KEY = "FILE_TYPE_KEY"

        /** The tabs: the type each picker chooses for (EditModeViewModel's selections) and its title. */
        @JvmField
        val TABS = arrayOf(0 to "应用", 1 to "图片", 2 to "视频", 3 to "音频", 4 to "文档", 5 to "联系人")
    }
}

/**
 * Makes each tab's picker: apps (TransferAppFragment), images (TransferImageFragment), videos and
 * audio (TransferMediaFragment with loadType 2 / 3), documents (FileListFragment with loadType 4) and
 * contacts (TransferContactsFragment).
 */
class FileTabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = FileListActivity.TABS.size

    /**
     * The tab's type, not its position, picks the fragment. Images and documents receive it
     * through their loadType property, while videos and audio receive it through the "loadType"
     * argument.
     */
    override fun createFragment(position: Int): Fragment = when (val type = FileListActivity.TABS[position].first) {
        0 -> TransferAppFragment()
        1 -> TransferImageFragment().apply { loadType = type }
        2, 3 -> TransferMediaFragment().apply { arguments = Bundle().apply { putInt("loadType", type) } }
        // Every other type, which in TABS is only 5, falls through to the contacts picker.
        4 -> FileListFragment().apply { loadType = type }
        else -> TransferContactsFragment()
    }
}
