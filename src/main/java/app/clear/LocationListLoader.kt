/*
 * Reads a cached list from MMKV according to kind and deserialises it with Gson. If the stored
 * string is empty, the result is an empty list. Kinds 1, 5 and any unlisted value skip storage
 * entirely. The companion object holds one ready-made instance for each kind that is used, so
 * callers pick a loader by name rather than by number.
 */
package app.clear

import com.google.gson.Gson

import app.filescan.MmkvHolder

class LocationListLoader(private val kind: Int) : () -> ArrayList<Any> {

    /** 按 kind 从缓存读取对应的列表 */
    override fun invoke(): ArrayList<Any> {
        // Each call starts from a fresh ArrayList, so even the empty kinds hand callers their own
        // mutable list rather than a shared one.
        var resultList: ArrayList<Any> = ArrayList()
        when (kind) {
            // 待删除的位置列表 from 缓存
            0 -> {
                // A missing key returns the supplied default, which takes the isEmpty branch
                // instead of going to Gson.
                val str = MmkvHolder.getMmkv().decodeString("location_delete_list", "") as String
                resultList = if (str.isEmpty()) {
                    ArrayList()
                } else {
                    // Gson needs the full generic Type from CommonLocationListType to build
                    // elements of the intended class, because erasure would otherwise lose the
                    // element type; the declared result is still ArrayList<Any>.
                    Gson().fromJson<ArrayList<Any>>(str, CommonLocationListType().type)
                }
                return resultList
            }
            // 空列表
            1 -> return resultList
            // 位置列表 from 缓存
            2 -> {
                val str = MmkvHolder.getMmkv().decodeString("locationList", "") as String
                resultList = if (str.isEmpty()) {
                    ArrayList()
                } else {
                    Gson().fromJson<ArrayList<Any>>(str, CommonLocationItemListType().type)
                }
                return resultList
            }
            // 待删除的位置列表 from 缓存（另一种解析类型）
            3 -> {
                val str = MmkvHolder.getMmkv().decodeString("location_delete_list", "") as String
                resultList = if (str.isEmpty()) {
                    ArrayList()
                } else {
                    // This reads the same JSON as kind 0 but with CommonLocationListType2, so the
                    // same stored data comes back as a different element class.
                    Gson().fromJson<ArrayList<Any>>(str, CommonLocationListType2().type)
                }
                return resultList
            }
            // 待删除的短信列表 from 缓存
            4 -> {
                val str = MmkvHolder.getMmkv().decodeString("sms_delete_list", "") as String
                resultList = if (str.isEmpty()) {
                    ArrayList()
                } else {
                    Gson().fromJson<ArrayList<Any>>(str, SmsDataListType().type)
                }
                return resultList
            }
            // 空列表
            else -> return resultList
        }
    }

    /**
     * EMPTY (kind 1) and NEW_EMPTY (kind 5) behave the same: both return a new empty list without
     * reading storage.
     */
    companion object {
        @JvmField
        val DELETED_LOCATIONS = LocationListLoader(0)

        @JvmField
        val EMPTY = LocationListLoader(1)

        @JvmField
        val LOCATIONS = LocationListLoader(2)

        @JvmField
        val DELETED_LOCATION_MODELS = LocationListLoader(3)

        @JvmField
        val DELETED_SMS = LocationListLoader(4)

        @JvmField
        val NEW_EMPTY = LocationListLoader(5)
    }
}
