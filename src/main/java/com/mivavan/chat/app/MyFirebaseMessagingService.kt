package com.mivavan.chat.app

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.mivavan.chat.app.data.usecase.MessageUseCase
import com.mivavan.chat.app.data.usecase.UserUseCase
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject

/**
 * Receives push messages. A data message of type "message" carries a chat message as JSON, which
 * is received as if it came over the socket (stored and notified). A message that came through
 * another user's "messages<uid>" topic unsubscribes this device from it.
 */
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {
    @Inject
    lateinit var userUseCase: UserUseCase

    @Inject
    lateinit var messageUseCase: MessageUseCase

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            if ("message".equals(remoteMessage.data["type"], ignoreCase = true)) {
                messageUseCase.receive(remoteMessage.data["message"])
            }
            val from = remoteMessage.from
            if (from != null && from.contains("messages") && !from.contains(userUseCase.getUserId())) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(from)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /** A new token needs the topic subscription again, once the user has a local profile. */
    override fun onNewToken(token: String) {
        try {
            if (userUseCase.haveLocalDetail()) userUseCase.ensureMessagingSubscription()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }
}
