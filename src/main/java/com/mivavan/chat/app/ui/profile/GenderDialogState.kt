/*
 * Pairs a gender string with a lock flag and an optional lock time.
 */
package com.mivavan.chat.app.ui.profile

import java.util.Date

data class GenderDialogState(
    val gender: String,
    val genderLocked: Boolean,
    val lockTime: Date?
)
