/*
 * Event payload announcing that a message chat was added. It holds the message given at
 * construction or set later.
 */
package com.br.tallania.events;

import com.br.tallania.entity.MessageChat;

public class MessageAddedEvent {
    private MessageChat msg;

    public MessageAddedEvent(MessageChat msg) {
        this.msg = msg;
    }

    public MessageChat getMsg() {
        return msg;
    }

    public void setMsg(MessageChat msg) {
        this.msg = msg;
    }
}
