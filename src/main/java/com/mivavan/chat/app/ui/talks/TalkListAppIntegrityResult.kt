/*
 * Integrity check outcome; showAppRate is null when an update is required.
 */
package com.mivavan.chat.app.ui.talks

data class TalkListAppIntegrityResult(
    val needUpdate: Boolean,
    val showAppRate: Boolean?
)
