/*
 * Display states of a talk-list ad slot, including retry after an error.
 */
package com.mivavan.chat.app.ui.talks

enum class TalkListAdUiState {
    HIDDEN,
    LOADING,
    VISIBLE,
    ERROR_RETRY
}
