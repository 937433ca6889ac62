/*
 * String constants that tag the screen, its content, each card and the start button so UI tests
 * can find them.
 */
package com.mivavan.chat.app.ui.talks

object BeforeTalkTestTags {
    const val CONTENT = "before_talk:content"
    const val FUN_CARD = "before_talk:fun_card"
    const val PERSON_CARD = "before_talk:person_card"
    const val PIG_CARD = "before_talk:pig_card"
    const val SCREEN = "before_talk:screen"
    const val START_BUTTON = "before_talk:start_button"
}
