/*
 * Turns each sortType emission of the fragment's ExpendViewModel into a list of group items and
 * hands each list to MediaSelectionSubscriber. ExpendItemsLoader.load does the querying on the IO
 * dispatcher, and both transformLatest and collectLatest drop unfinished work when a newer value
 * arrives.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import com.zalvenor.kreplacement.ui.change.ExpendViewModel
import app.data.ExpendItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * 多媒体界面数据收集器
 * 负责监听ExpendViewModel中的数据变化并更新UI
 */
class ChangeMediaCollector(private val fragment: ChangeMediaFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this only forwards to the primary constructor.
     */
    constructor(fragment: ChangeMediaFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = collect()


    /**
     * 收集扩展项目数据
     * 监听数据加载和变化，更新界面状态
     */
    suspend fun collect() {
        val model: ExpendViewModel = fragment.expendViewModel
        val loadType = fragment.loadType2
        // build the items for each sort type value
        val items = model.sortType.transformLatest(ExpendItemsLoader(loadType, model)::load).flowOn(Dispatchers.IO)
        items.collectLatest(MediaSelectionSubscriber(fragment, null) as suspend (List<ExpendItem>) -> Unit)
    }
}
