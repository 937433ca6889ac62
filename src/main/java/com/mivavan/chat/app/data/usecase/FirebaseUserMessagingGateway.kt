/*
 * Subscribes and unsubscribes a user to a per-user FCM topic built by appending the user id to
 * "messages".
 */
package com.mivavan.chat.app.data.usecase

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

internal object FirebaseUserMessagingGateway : UserMessagingGateway {

  override fun subscribeToMessages(userId: String) {
    // There is no separator between prefix and id, so user "42" gives topic "messages42".
    val topic = "messages$userId"
    FirebaseMessaging.getInstance().subscribeToTopic(topic)
      .addOnCompleteListener { task -> logSubscriptionResult(topic, task) }
  }

  override fun unsubscribeFromMessages(userId: String) {
    // The result of unsubscribing is not observed, so failures here go unreported.
    FirebaseMessaging.getInstance().unsubscribeFromTopic("messages$userId")
  }

  /**
   * Only failures are logged, as warnings under the "UserUseCase" tag; a successful subscription
   * logs nothing.
   */
  private fun logSubscriptionResult(topic: String, task: Task<*>) {
    if (!task.isSuccessful) {
      Log.w("UserUseCase", "Failed to subscribe to topic: $topic", task.exception)
    }
  }
}
