// Stand-in for the maker's ad module: the envelope its ad server answers with (same shape as the
// app's repository ApiResponse). Codes 0 and 200 count as success.
package com.ralterix.android.ad.network

data class ApiResponse<T>(val code: Int, val msg: String, val data: T?) {

    val isSuccessful: Boolean
        get() = (code == 0 || code == 200)
}
