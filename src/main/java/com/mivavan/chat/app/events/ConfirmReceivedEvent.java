/*
 * Wraps a single MessageChat and, unlike the sibling message events, declares Serializable; the
 * message is stored and returned as given.
 */
package com.mivavan.chat.app.events;

import com.mivavan.chat.app.data.entity.MessageChat;

import java.io.Serializable;

public class ConfirmReceivedEvent implements Serializable {
    private MessageChat msg;

    public ConfirmReceivedEvent(MessageChat msg) {
        this.msg = msg;
    }

    public MessageChat getMsg() {
        return msg;
    }

    public void setMsg(MessageChat msg) {
        this.msg = msg;
    }
}
