/*
 * Builds Java-style toArray results by walking a collection's iterator and treating the reported
 * size only as a first guess. Both forms fill an array while iterating. They grow it when more
 * elements arrive than expected and trim or terminate it when fewer arrive.
 */
package kotlin.jvm.internal

import java.lang.reflect.Array as ReflectArray
import java.util.Arrays

// Helper functions to implement Java-compatible Collection.toArray

@PublishedApi
internal val EMPTY: Array<Any?> = arrayOfNulls<Any>(0)

@PublishedApi
internal fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    val it = collection.iterator()
    // The iterator can be empty even when size was nonzero, and then the shared EMPTY array is
    // returned too.
    if (!it.hasNext()) return EMPTY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // grow
            var newSize = (i * 3 + 1) ushr 1
            // The array grows by about half, so at i = 4, (4 * 3 + 1) ushr 1 = 6. If wrapping
            // gives no growth, the size is capped at Int.MAX_VALUE - 2.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!it.hasNext()) {
            // Fewer elements than size were seen, so the result is trimmed to exactly i.
            return Arrays.copyOf(result, i)
        }
    }
}

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // The caller's array is reused if it fits. Otherwise a new array of the same component type is
    // made.
    var result: Array<Any?> = if (size <= array.size) array else ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // grow
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!it.hasNext()) {
            return if (result === array) {
                // Marks the end when the caller's array is longer than the elements written.
                array[i] = null // null-terminate
                array
            } else {
                Arrays.copyOf(result, i)
            }
        }
    }
}
