/*
 * Holds fixed string selectors for parts of the talk list Compose screen, such as lists, toolbars,
 * tabs, pager pages, empty states, ad states, dialogs, drawer entries and search pieces. It also
 * has one function that turns a message status into a selector. The object is internal, so only
 * code in the same module can reference it.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.type.StatusType

/**
 * Stable semantic selectors for the Talk List Compose surface.
 */
internal object TalkListTestTags {
    /**
     * All values share the talk_list_ prefix and no two are equal. Lookups by selector compare the
     * exact text, so a renamed value must also change wherever that selector is matched.
     */
    const val SCREEN = "talk_list_screen"
    const val TALK_LIST_SHIMMER_LIST = "talk_list_shimmer_list"
    const val TALK_LIST_SHIMMER_ITEM = "talk_list_shimmer_item"
    const val TALK_LIST = "talk_list_talk_list"
    const val NEW_MESSAGES_HINT = "talk_list_new_messages_hint"
    const val TALK_ROW = "talk_list_talk_row"
    const val TOOLBAR_DEFAULT = "talk_list_toolbar_default"
    const val TOOLBAR_SEARCH = "talk_list_toolbar_search"
    const val TOOLBAR_SELECTION = "talk_list_toolbar_selection"
    const val TABS = "talk_list_tabs"
    const val PAGER_TALKS = "talk_list_pager_talks"
    const val PAGER_FAVORITES = "talk_list_pager_favorites"
    const val EMPTY_TALKS = "talk_list_empty_talks"
    const val EMPTY_FAVORITES = "talk_list_empty_favorites"
    const val FAVORITES_LIST = "talk_list_favorites_list"
    /**
     * The ad area has separate tags for its visible, loading and error-with-retry states, plus a
     * container tag.
     */
    const val AD_VISIBLE = "talk_list_ad_visible"
    const val AD_LOADING = "talk_list_ad_loading"
    const val AD_ERROR_RETRY = "talk_list_ad_error_retry"
    const val AD_CONTAINER = "talk_list_ad_container"
    const val FAB = "talk_list_fab"
    const val PROFILE_SHEET = "talk_list_profile_sheet"
    const val DELETE_DIALOG = "talk_list_delete_dialog"
    const val DELETE_MEDIA_SWITCH = "talk_list_delete_media_switch"
    const val DELETE_BLOCK_SWITCH = "talk_list_delete_block_switch"
    const val DELETE_SKIP_FAVORITES_SWITCH = "talk_list_delete_skip_favorites_switch"
    const val DRAWER = "talk_list_drawer"
    const val DRAWER_EDIT_PROFILE = "talk_list_drawer_edit_profile"
    const val DRAWER_SETTINGS = "talk_list_drawer_settings"
    const val DRAWER_AGE = "talk_list_drawer_age"
    const val DRAWER_GENDER = "talk_list_drawer_gender"
    const val DRAWER_BLOCKED_LIST = "talk_list_drawer_blocked_list"
    const val SEARCH_FIELD = "talk_list_search_field"
    const val SEARCH_SUGGESTIONS = "talk_list_search_suggestions"
    const val SEARCH_SUGGESTION_ROW = "talk_list_search_suggestion_row"
    const val CHANGE_AGE_DIALOG = "talk_list_change_age_dialog"
    const val CHANGE_GENDER_DIALOG = "talk_list_change_gender_dialog"
    const val LOADING_STATE = "talk_list_loading_state"
    const val LOADING_DIALOG = "talk_list_loading_dialog"
    const val NO_RESULT_DIALOG = "talk_list_no_result_dialog"
    const val FORCE_UPDATE_DIALOG = "talk_list_force_update_dialog"
    const val SERVER_ALERT_DIALOG = "talk_list_server_alert_dialog"
    const val NOTIFICATION_PERMISSION_DIALOG = "talk_list_notification_permission_dialog"
    /**
     * Buttons inside dialogs get their own tags, distinct from the dialog tag, so a button can be
     * selected by itself.
     */
    const val NOTIFICATION_PERMISSION_CONFIRM_BUTTON = "talk_list_notification_permission_confirm_button"
    const val DISCOVERY_DIALOG = "talk_list_discovery_dialog"
    const val DISCOVERY_ENABLE_BUTTON = "talk_list_discovery_enable_button"
    const val SEARCH_PROGRESS_DIALOG = "talk_list_search_progress_dialog"
    const val SEARCH_BLOCKED_DIALOG = "talk_list_search_blocked_dialog"

    /**
     * Three statuses map to their own selectors, dropping the OTHER_ part of the name: SENT gives
     * talk_list_status_sent, OTHER_RECEIVED gives talk_list_status_received and OTHER_VISUALIZED
     * gives talk_list_status_visualized.
     */
    fun messageStatus(status: StatusType): String = when (status) {
        StatusType.SENT -> "talk_list_status_sent"
        StatusType.OTHER_RECEIVED -> "talk_list_status_received"
        StatusType.OTHER_VISUALIZED -> "talk_list_status_visualized"
        else -> "talk_list_status_pending"
    }
}
