/*
 * Pairs a host id with the callback that receives notice lists.
 */
package com.mivavan.chat.app.ui.common

internal data class UiNotificationHostConsumer(
    val id: Long,
    val onNotices: (List<UiNotice>) -> Unit,
)
