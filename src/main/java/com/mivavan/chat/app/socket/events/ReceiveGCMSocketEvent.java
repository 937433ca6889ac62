package com.mivavan.chat.app.socket.events;

import com.google.firebase.messaging.RemoteMessage;

import java.io.Serializable;

/**
 * Wraps one RemoteMessage in a class that implements Serializable; the message is stored as given
 * and can be replaced through setRemoteMessage.
 */
public class ReceiveGCMSocketEvent implements Serializable {
    private RemoteMessage remoteMessage;

    public ReceiveGCMSocketEvent(RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    public RemoteMessage getRemoteMessage() {
        return remoteMessage;
    }

    public void setRemoteMessage(RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
    }
}
