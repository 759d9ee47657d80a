package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * 基于 CreationExtras 提供 SavedStateHandle 的工厂实现。
 */
class ExtrasViewModelFactory(
    params: (() -> Any?)?,
    val creationExtras: CreationExtras
) : m9.a_2(initialList(params), 2) {

    override fun b(clazz: KClass<*>): Any? {
        // The fallback is built lazily so super.b runs only for types other than SavedStateHandle.
        val default = { super.b(clazz) }
        return when (clazz) {
            // A SavedStateHandle is always built from creationExtras instead of the initial list.
            SavedStateHandle::class -> {
                // 自动构建 SavedState
                SavedStateHandleSupport.createSavedStateHandle(creationExtras)
            }

            else -> {
                default()
            }
        }
    }

    companion object {
        private fun initialList(params: (() -> Any?)?): List<Any?> {
            // A null params, a null holder or null values all produce an empty list.
            val holder = params?.invoke() as m9.a_2?
            val values = holder?.a
            return if (holder == null || values == null) ArrayList() else a7.r_2.l0(values)
        }
    }
}
