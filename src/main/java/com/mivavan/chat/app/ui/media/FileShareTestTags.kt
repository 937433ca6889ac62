/*
 * Holds the string tags that tests use to find parts of the file share screen, such as the list,
 * talk rows, search field and each search state.
 */
package com.mivavan.chat.app.ui.media

object FileShareTestTags {
    const val SCREEN = "file_share:screen"
    const val EMPTY_STATE = "file_share:empty_state"
    const val LIST = "file_share:list"
    const val TALK_ROW = "file_share:talk_row"
    const val SEARCH_BUTTON = "file_share:search_button"
    const val CLEAR_SEARCH_BUTTON = "file_share:clear_search_button"
    const val SEARCH_FIELD = "file_share:search_field"
    const val SEARCH_LIST = "file_share:search_list"
    const val SEARCH_EMPTY_PROMPT = "file_share:search_empty_prompt"
    const val SEARCH_EMPTY_RESULTS = "file_share:search_empty_results"
    const val SEARCH_PROGRESS = "file_share:search_progress"
}
