/*
 * Keeps the original and current nicknames side by side, with an optional pattern and lock
 * details.
 */
package com.mivavan.chat.app.ui.profile

import java.util.Date

data class NicknameDialogData(
    val originalNickname: String,
    val currentNickname: String,
    val regex: String?,
    val nickLocked: Boolean,
    val lockTime: Date?
)
