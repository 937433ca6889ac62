/*
 * Holds one notice's text, type, duration and optional action with label.
 */
package com.mivavan.chat.app.ui.common

data class UiNotice(
    val id: Long,
    val message: CharSequence,
    val type: UiNoticeType,
    val duration: UiNoticeDuration,
    val actionText: CharSequence?,
    val action: (() -> Unit)?,
)
