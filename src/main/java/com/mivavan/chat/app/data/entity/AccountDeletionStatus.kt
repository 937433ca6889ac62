package com.mivavan.chat.app.data.entity

import java.util.Date

/**
 * Answer of the account deletion status request: deleteAt is when the account was deleted, or
 * null when no deletion is pending.
 */
data class AccountDeletionStatus(
    val deleteAt: Date? = null,
)
