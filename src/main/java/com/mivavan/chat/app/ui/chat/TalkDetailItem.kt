/*
 * Immutable label and value pair, with data-class equality over both strings.
 */
package com.mivavan.chat.app.ui.chat

internal data class TalkDetailItem(
    val label: String,
    val value: String,
)
