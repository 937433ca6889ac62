package com.mivavan.chat.app.data.entity

/**
 * A Play purchase as sent to the server in the "billing" event, under these field names.
 */
data class BillingDetail(
    val purchaseToken: String = "",
    val orderId: String? = null,
    val packageName: String = "",
    val productId: String = "",
    val purchaseTime: Long = 0L,
    val purchaseState: Int = 0,
    val developerPayload: String = "",
    val isAcknowledged: Boolean = false,
    val isAutoRenewing: Boolean = false,
    val originalJson: String = "",
    val signature: String = "",
)
