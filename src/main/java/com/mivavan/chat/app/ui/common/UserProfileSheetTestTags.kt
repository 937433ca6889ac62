/*
 * Holds string tags that UI tests use to find the profile sheet's image indicator, loading spinner
 * and more-menu entries.
 */
package com.mivavan.chat.app.ui.common

/** Test tags for UI testing. */
object UserProfileSheetTestTags {
    /**
     * Every tag shares the user_profile_sheet: prefix, and changing a value breaks any test that
     * looks it up.
     */
    const val IMAGE_PAGE_INDICATOR = "user_profile_sheet:image_page_indicator"
    const val IMAGE_LOADING_SPINNER = "user_profile_sheet:image_loading_spinner"
    const val MORE_MENU_BUTTON = "user_profile_sheet:more_menu_button"
    const val MORE_MENU_BLOCK = "user_profile_sheet:more_menu_block"
    const val MORE_MENU_REPORT = "user_profile_sheet:more_menu_report"
    const val MORE_MENU_DELETE = "user_profile_sheet:more_menu_delete"
}
