/*
 * Login reply for Gson, where the JSON key headImgUrl fills avatar, alongside id and token.
 */
package com.ralterix.android.repository.network.api.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    val id: Int,
    @SerializedName("headImgUrl")
    val avatar: String? = null,
    val nickname: String? = null,
    val token: String
)
