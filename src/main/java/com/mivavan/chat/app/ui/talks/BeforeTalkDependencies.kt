package com.mivavan.chat.app.ui.talks

/**
 * What the before-talk screen needs from the rest of the app.
 */
interface BeforeTalkDependencies {
    /**
     * Records that the first-talk rules were accepted, so later talks open the chat directly.
     */
    fun markFirstTalkCompleted()
}
