package com.ralterix.android.repository.network.api.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key headImgUrl is mapped to avatar.
 */
data class LoginResponse(
    val id: Int,
    @JsonName("headImgUrl")
    val avatar: String? = null,
    val nickname: String? = null,
    val token: String
)
