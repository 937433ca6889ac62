package com.mivavan.chat.app.data.entity

import java.util.Date

/**
 * Result of the device integrity check made before registration: the Play Integrity token, the
 * request hash it was requested for, and when it was obtained, so a cached result can be reused.
 */
data class SafeNet(
    val token: String = "",
    val requestHash: String = "",
    val date: Date = Date(),
)
