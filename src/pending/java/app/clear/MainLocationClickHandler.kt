/*
 * Serves as the View click callback by passing invoke on to handleClick, which either closes
 * MainLocationListActivity or rebuilds its shown list.
 */
package app.clear

import android.view.View

import com.zalvenor.kreplacement.ui.clear.MainLocationListActivity

import store.FileCacheStore

/**
 * MainLocationListActivity 的点击分发器。
 * kind 0: 返回 finish()；其余：列表数量与 APP_KEY 列表不一致时用全部数据重置，再刷新。
 */
class MainLocationClickHandler(
    private val activity: MainLocationListActivity,
    private val kind: Int
) : (View) -> Unit {

    fun handleClick(view: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                // prepareList runs first, so the size check sees the prepared showList. On a
                // mismatch, showList is refilled in place from allList, and refreshList then
                // redraws it either way.
                activity.prepareList()
                val list = activity.showList
                val size = list.size
                if (size != FileCacheStore.getInstance().getList("APP_KEY").size) {
                    list.clear()
                    list.addAll(activity.allList)
                }
                activity.refreshList()
            }
        }
    }

    override fun invoke(p1: View) {
        handleClick(p1)
    }
}
