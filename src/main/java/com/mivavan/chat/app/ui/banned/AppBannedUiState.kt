/*
 * Immutable screen state; a null field hides that part of the screen.
 */
package com.mivavan.chat.app.ui.banned

data class AppBannedUiState(
    val progressMessage: String?,
    val bannedContent: BannedContentState?,
    val serverAlertMessage: String?,
)
