/*
 * Lists the three modes of the talk list top bar: default, search and selection.
 */
package com.mivavan.chat.app.ui.talks

enum class TalkListTopBarMode {
    DEFAULT,
    SEARCH,
    SELECTION
}
