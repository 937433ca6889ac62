package com.mivavan.chat.app.socket.events;

import com.google.firebase.messaging.c_2;

import java.io.Serializable;

/**
 * Declared Serializable, but Java serialization succeeds only if the held remoteMessage object is
 * serializable too.
 */
public class ReceiveGCMSocketEvent implements Serializable {
    private c_2 remoteMessage;

    public ReceiveGCMSocketEvent(c_2 remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    public c_2 getRemoteMessage() {
        return remoteMessage;
    }

    public void setRemoteMessage(c_2 remoteMessage) {
        this.remoteMessage = remoteMessage;
    }
}
