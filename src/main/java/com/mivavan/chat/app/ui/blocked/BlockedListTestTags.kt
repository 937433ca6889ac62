/*
 * Holds the string tags passed to Modifier.testTag. BlockedListScreen attaches SCREEN to its
 * Scaffold and LIST to the LazyColumn, which lets UI tests locate those nodes.
 */
package com.mivavan.chat.app.ui.blocked

object BlockedListTestTags {
    const val SCREEN = "blocked_list_screen"
    const val LIST = "blocked_list"
    const val SHIMMER_LIST = "blocked_list_shimmer_list"
    const val SHIMMER_ITEM = "blocked_list_shimmer_item"
    const val EMPTY_STATE = "blocked_list_empty_state"
    const val ROW = "blocked_list_row"
    const val UNBLOCK_BUTTON = "blocked_list_unblock_button"
    const val CONFIRM_DIALOG = "blocked_list_confirm_dialog"
    const val CANCEL_BUTTON = "blocked_list_cancel_button"
    const val CONFIRM_BUTTON = "blocked_list_confirm_button"
}
