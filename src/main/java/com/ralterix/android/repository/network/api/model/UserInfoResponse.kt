/*
 * Profile reply for Gson, where the JSON key head_img_url (not headImgUrl as in the login reply)
 * fills avatar; gender defaults to UNKNOWN, 0.
 */
package com.ralterix.android.repository.network.api.model

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    val id: Int = 0,
    val nickname: String? = null,
    @SerializedName("head_img_url")
    val avatar: String? = null,
    val birth: String? = null,
    val gender: Int = UNKNOWN,
    val mobile: String? = null
) {

    companion object {

        const val UNKNOWN = 0
        const val MALE = 1
        const val FEMALE = 2
    }
}
