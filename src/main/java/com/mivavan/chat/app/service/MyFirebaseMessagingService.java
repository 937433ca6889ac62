/*
 * Handles the messaging service callbacks. Each incoming message is logged and, while
 * SocketOnlineSingleton.getInstance() is non-null, wrapped in a ReceiveGCMSocketEvent and passed
 * to e_2.a().a. A new token leads to a call to a_2.a().a with "messages" plus the user id, but
 * only when UserController reports local details. Exceptions in both handlers are logged and not
 * rethrown.
 */
package com.mivavan.chat.app.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.a_2;
import com.google.firebase.messaging.c_2;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.socket.SocketOnlineSingleton;
import com.mivavan.chat.app.socket.events.ReceiveGCMSocketEvent;

import org.greenrobot.eventbus.e_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = "MessagingService";

    @Override
    public void onMessageReceived(c_2 remoteMessage) {
        try {
            Log.d(TAG, "new message: " + remoteMessage.D());
            // The event is created only when SocketOnlineSingleton has an instance; otherwise the
            // message is only logged.
            if (SocketOnlineSingleton.getInstance() != null) e_2.a().a(new ReceiveGCMSocketEvent(remoteMessage));
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
        // This runs after the try block, so the superclass still receives the message even when
        // forwarding threw.
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onMessageSent(String msgId) {
        Log.d(TAG, "onMessageSent: " + msgId);
        super.onMessageSent(msgId);
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "onNewToken: " + token);
        try {
            if (UserController.getInstance().haveLocalDetail()) {
                // Example: for user id 42 the argument is "messages42".
                a_2.a().a("messages" + UserController.getInstance().getUserId());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }
}
