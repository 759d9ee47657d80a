/*
 * Generic server reply in which data may be null; isSuccessful accepts only code 0 or 200.
 */
package com.ralterix.android.repository.network.api

data class ApiResponse<T>(val code: Int, val msg: String, val data: T?) {

  val isSuccessful: Boolean
    get() = (code == 0 || code == 200)

}
