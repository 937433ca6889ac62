/*
 * Names the two tabs the talk list can show: talks and favorites.
 */
package com.mivavan.chat.app.ui.talks

enum class TalkListTab {
    TALKS,
    FAVORITES
}
