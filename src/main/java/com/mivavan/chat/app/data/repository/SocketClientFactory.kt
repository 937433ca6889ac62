package com.mivavan.chat.app.data.repository

/**
 * Builds a new, not yet connected, socket client for this user.
 */
interface SocketClientFactory {
    fun create(userId: String): SocketClient
}
