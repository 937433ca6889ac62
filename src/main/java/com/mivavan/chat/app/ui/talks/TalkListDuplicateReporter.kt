/*
 * Receives the first duplicate talk found and how many entries were dropped.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

interface TalkListDuplicateReporter {
    fun report(talk: TalkChat, duplicatesCount: Int)
}
