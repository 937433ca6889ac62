package com.mivavan.chat.app.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Nickname check sent as "check nickname" (`{nc}`) and answered by the event of the same name
 * (`{nc, ok}`); approved is true when the server accepts the nickname.
 */
data class CheckNickname(
    @SerializedName("nc")
    val nickname: String = "",
    @SerializedName("ok")
    val approved: Boolean = false,
)
