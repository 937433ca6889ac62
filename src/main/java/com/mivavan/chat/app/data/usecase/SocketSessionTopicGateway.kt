/*
 * Subscribes the given user id to its message topic.
 */
package com.mivavan.chat.app.data.usecase

interface SocketSessionTopicGateway {
    fun subscribeToMessages(userId: String)
}
