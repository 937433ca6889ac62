/*
 * Holds fixed string tags, each prefixed "settings:", that UI tests use to find the settings
 * screen, its rows and its dialogs.
 */
package com.mivavan.chat.app.ui.settings

object CustomSettingsTestTags {
    /**
     * Container tags for the screen itself, its scrolling list and each section heading.
     */
    const val SCREEN = "settings:screen"
    const val LIST = "settings:list"
    const val SECTION = "settings:section"
    /**
     * Row tags; each value is distinct, so a tag lookup matches one kind of row.
     */
    const val THEME_ROW = "settings:theme_row"
    const val LANGUAGE_ROW = "settings:language_row"
    const val DISCOVERY_ROW = "settings:discovery_row"
    const val TOGGLE_ROW = "settings:toggle_row"
    const val ACTION_ROW = "settings:action_row"
    const val NOTIFICATION_ROW = "settings:notification_row"
    const val PRIVACY_ROW = "settings:privacy_row"
    const val ACCEPT_IMAGES_ROW = "settings:accept_images_row"
    const val READ_RECEIPTS_ROW = "settings:read_receipts_row"
    const val WALLPAPER_ROW = "settings:wallpaper_row"
    const val TALK_CLEAN_ROW = "settings:talk_clean_row"
    const val DOWNLOAD_ROW = "settings:download_row"
    const val DOWNLOAD_ACCOUNT_ROW = "settings:download_account_row"
    const val DELETE_ROW = "settings:delete_row"
    const val LOGOUT_ROW = "settings:logout_row"
    const val DEBUG_NO_ADS_ROW = "settings:debug_no_ads_row"
    /**
     * The first five dialog tags line up with the CustomSettingsDialog variants; the progress and
     * download-complete dialogs have no variant there.
     */
    const val THEME_DIALOG = "settings:theme_dialog"
    const val LANGUAGE_DIALOG = "settings:language_dialog"
    const val TALK_CLEAN_DIALOG = "settings:talk_clean_dialog"
    const val LOGOUT_DIALOG = "settings:logout_dialog"
    const val DELETE_DIALOG = "settings:delete_dialog"
    const val PROGRESS_DIALOG = "settings:progress_dialog"
    const val DOWNLOAD_COMPLETE_DIALOG = "settings:download_complete_dialog"
}
