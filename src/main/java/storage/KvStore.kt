/*
 * Forwards string writes to the shared MMKV instance; kv refers back to this same object.
 */
package storage

import app.filescan.MmkvHolder

/** The app's key-value store (MMKV) under the name its callers use: KvStore.kv.put(key, json). */
object KvStore {
    @JvmField
    val kv = KvStore

    fun put(key: String, value: String) {
        MmkvHolder.getMmkv().encode(key, value)
    }
}
