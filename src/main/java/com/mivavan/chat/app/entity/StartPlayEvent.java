/*
 * Event object wrapping one MessageChat from the data.entity package; it holds no other state, and
 * its setter can replace the message.
 */
package com.mivavan.chat.app.entity;

import com.mivavan.chat.app.data.entity.MessageChat;

public class StartPlayEvent {

    private MessageChat message;

    public StartPlayEvent(MessageChat message) {
        this.message = message;
    }

    public MessageChat getMessage() {
        return message;
    }

    public void setMessage(MessageChat message) {
        this.message = message;
    }
}
