package com.mivavan.chat.app.ui.banned

/**
 * What the ban notice shows: the headline (the ban's end date, or that it is permanent), the
 * reason the server gave, if any, the support text and the user id to copy.
 */
class BannedContentState(
    val userId: String,
    bannedText: String,
    message: String?,
    bannedUntilError: String?,
) {
    val headline: String = bannedText
    val reason: String? = message
    val supportCopy: String? = bannedUntilError
}
