/*
 * Wraps a MessageChat whose status changed, storing the reference passed in without copying or
 * validating it.
 */
package com.mivavan.chat.app.events;

import com.mivavan.chat.app.data.entity.MessageChat;

public class MessageUpdatedStatusEvent {
    private MessageChat msg;

    public MessageUpdatedStatusEvent(MessageChat msg) {
        this.msg=msg;
    }

    public MessageChat getMsg() {
        return msg;
    }

    public void setMsg(MessageChat msg) {
        this.msg = msg;
    }
}
