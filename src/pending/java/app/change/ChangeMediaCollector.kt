package app.change

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import com.zalvenor.kreplacement.ui.change.ExpendViewModel

/**
 * 多媒体界面数据收集器
 * 负责监听ExpendViewModel中的数据变化并更新UI
 */
class ChangeMediaCollector(private val fragment: ChangeMediaFragment) {

    /**
     * 收集扩展项目数据
     * 监听数据加载和变化，更新界面状态
     */
    suspend fun collect() {
        val model: ExpendViewModel = fragment.expendViewModel
        // The load type is read once here, so later changes do not affect this collection.
        val loadType = fragment.loadType2
        // build the items for each sort type value
        val items = y7.g1_2.t(
            y7.g1_2.H(model.sortType, ExpendItemsLoader(loadType, model)::load),
            v7.m0_2.b
        )
        // Every item list is delivered to MediaSelectionSubscriber.
        y7.g1_2.l(items, MediaSelectionSubscriber(fragment))
    }
}
