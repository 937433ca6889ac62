/*
 * Selects between the talks list and the favorites list.
 */
package com.mivavan.chat.app.ui.talks

enum class TalkListCategory {
    TALKS,
    FAVORITES
}
