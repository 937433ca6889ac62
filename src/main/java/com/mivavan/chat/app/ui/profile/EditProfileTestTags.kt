/*
 * Holds the string tags that UI tests use to find edit-profile nodes, each with the
 * "edit_profile:" prefix.
 */
package com.mivavan.chat.app.ui.profile

object EditProfileTestTags {
    /**
     * This tag is set on the outermost Box of EditProfileScreen, so it matches the entire screen.
     */
    const val SCREEN = "edit_profile:screen"
    const val SAVE_BUTTON = "edit_profile:save_button"
    const val PROGRESS_DIALOG = "edit_profile:progress_dialog"
    const val PHOTO_SLOT = "edit_profile:photo_slot"
    const val PHOTO_GRID = "edit_profile:photo_grid"
    const val NICKNAME_ROW = "edit_profile:nickname_row"
    const val NICKNAME_DIALOG = "edit_profile:nickname_dialog"
    const val RELATIONSHIP_INTENT_DIALOG = "edit_profile:relationship_intent_dialog"
    const val PROFILE_INFO_CARD = "edit_profile:profile_info_card"
    const val EXTRA_DETAILS_CARD = "edit_profile:extra_details_card"
    const val LOOKING_FOR_CARD = "edit_profile:looking_for_card"
}
