/*
 * Pairs a host registration id with a list of pending notices.
 */
package com.mivavan.chat.app.ui.common

data class UiNotificationHostRegistration(
    val id: Long,
    val pendingNotices: List<UiNotice>,
)
