/*
 * Subscribes the device to a per-user Firebase Cloud Messaging topic and only logs the
 * asynchronous outcome. An error thrown while starting the subscription is logged, not passed on.
 */
package com.mivavan.chat.app.data.usecase

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging

internal object FirebaseSocketSessionTopicGateway : SocketSessionTopicGateway {
    private const val TAG = "SocketSessionUseCase"
    private val firebaseMessaging = FirebaseMessaging.getInstance()

    override fun subscribeToMessages(userId: String) {
        try {
            // For example, userId "42" gives the topic "messages42".
            val topic = "messages$userId"
            firebaseMessaging
                .subscribeToTopic(topic)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "subscribeToTopic: success")
                    } else {
                        Log.d(TAG, "subscribeToTopic: failure", task.exception)
                    }
                }
        } catch (error: Exception) {
            Log.e(TAG, error.localizedMessage, error)
        }
    }
}
