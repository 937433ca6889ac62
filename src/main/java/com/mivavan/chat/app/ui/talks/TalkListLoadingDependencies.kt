/*
 * Supplies pages of talks, server-id resolution and error logging to TalkListLoader.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

interface TalkListLoadingDependencies {
    fun listTalks(favorites: Boolean, lastCount: Int): List<TalkChat>
    fun ensureIdServer(talkChat: TalkChat): TalkChat?
    fun logException(error: Throwable)
}
