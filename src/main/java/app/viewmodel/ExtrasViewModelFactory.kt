package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * 基于 CreationExtras 提供 SavedStateHandle 的工厂实现。
 */
class ExtrasViewModelFactory(
    params: (() -> Any?)?,
    val creationExtras: CreationExtras
) : ParametersHolder(initialList(params)) {

    override fun <T> getOrNull(clazz: KClass<*>): T? {
        // The fallback is built lazily so the plain lookup runs only for types other than SavedStateHandle.
        val default = { superGetOrNull(clazz) }
        return when (clazz) {
            // A SavedStateHandle is always built from creationExtras instead of the initial list.
            SavedStateHandle::class -> {
                // 自动构建 SavedState
                creationExtras.createSavedStateHandle() as T
            }

            else -> {
                default() as T?
            }
        }
    }

    private fun superGetOrNull(clazz: KClass<*>): Any? = super.getOrNull<Any?>(clazz)

    companion object {
        /** The fallback lookup: the plain parameter lookup of [factory], as DialogAction calls it. */
        @JvmStatic
        fun createViewModel(factory: ExtrasViewModelFactory, clazz: KClass<*>): Any? = factory.superGetOrNull(clazz)

        private fun initialList(params: (() -> Any?)?): MutableList<Any?> {
            // A null params, a null holder or null values all produce an empty list.
            val holder = params?.invoke() as ParametersHolder?
            val values = holder?.values
            return if (holder == null || values == null) ArrayList() else values.toMutableList()
        }
    }
}
