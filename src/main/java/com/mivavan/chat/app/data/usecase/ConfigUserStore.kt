package com.mivavan.chat.app.data.usecase

/**
 * The signed-in user as the config use case needs it.
 */
internal interface ConfigUserStore {

    /**
     * Null or empty while no user id is known.
     */
    fun userId(): String?
}
