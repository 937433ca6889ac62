package com.mivavan.chat.app.data.entity

/**
 * One server setting as it arrives in the "configs" event and inside the login methods
 * (`{name, value}`); both stay empty strings when the JSON lacks them.
 */
data class ServerConfig(
    val name: String = "",
    val value: String = "",
)
