/*
 * Builds a list of APK entries grouped by the initial PinyinHelper returns for each name and emits
 * it once to a flow collector. Entries are gathered in the view model's pendingReceives map and
 * sorted by key, and each group becomes a GroupItem header followed by its ContentItems.
 */
package app.transfer2

import android.content.Context
import app.apk.GroupItem
import app.apk.ContentItem
import contacts.PinyinHelper
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import java.util.TreeMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.koin.core.context.GlobalContext

/**
 * 按首字母分组列出应用
 */
class TransferFlowHandler(
    private val model: TransferViewModel
) : suspend (FlowCollector<List<Any>>, Any?) -> Unit {
    /**
     * The second argument is ignored.
     */
    override suspend fun invoke(being: FlowCollector<List<Any>>, count: Any?) = handleTransfer(being)

    suspend fun handleTransfer(being: FlowCollector<List<Any>>) {
        val context = GlobalContext.get().get<Context>()

        val apkInfoList = model.apkRepository.value.collectApkInfos(context)
        // pendingReceives is shared state on the model; clearing it keeps entries from earlier
        // calls out.
        model.pendingReceives.clear()
        val t = mutableListOf<Any>()
        if (apkInfoList.isNotEmpty()) {
            for (apkInfo in apkInfoList) {
                val initial = PinyinHelper.getInitial(apkInfo.apkName)
                val items = model.pendingReceives.getOrDefault(initial, mutableListOf())
                items.add(ContentItem(apkInfo))
                model.pendingReceives[initial] = items
            }
            // 每组先放标题，再放该组的应用
            val sortedItems = TreeMap(model.pendingReceives).flatMap { (initial, items) ->
                buildList {
                    add(GroupItem(initial, items.size))
                    addAll(items)
                }
            }.toMutableList()
            t.addAll(sortedItems)
        }

        // A list is emitted even when no APKs are found, and it is then empty.
        being.emitAll(flowOf(t))
    }
}
