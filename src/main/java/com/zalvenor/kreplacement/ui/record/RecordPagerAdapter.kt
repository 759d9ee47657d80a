/*
 * Feeds the record screens' ViewPager2 with RecordListFragment pages, one per title.
 */
package com.zalvenor.kreplacement.ui.record

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The two pages of the transfer-record tab: page 0 lists the sent records, page 1 the received
 * ones (RecordListFragment.loadType = page).
 */
class RecordPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * The page count follows titles, so there are two pages.
     */
    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment = RecordListFragment().apply { loadType = position }

    companion object {
        /** Tab titles, by page. */
        val titles = listOf("我发送的", "我接收的")
    }
}
