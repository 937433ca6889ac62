package com.mivavan.chat.app.data.entity

/**
 * One server alert (`{name, value}` in the "alert" event): name identifies it for removal, value is
 * HTML text shown to the user.
 */
data class ServerAlert(
    val name: String = "",
    val value: String = "",
)
