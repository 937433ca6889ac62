/*
 * Subscribes a given user id to message delivery and unsubscribes it again.
 */
package com.mivavan.chat.app.data.usecase

internal interface UserMessagingGateway {

    fun subscribeToMessages(userId: String)

    fun unsubscribeFromMessages(userId: String)
}
