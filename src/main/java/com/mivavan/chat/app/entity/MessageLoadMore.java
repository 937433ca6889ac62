/*
 * Subclass of MessageChat with no extra state, built the same way as a text message.
 */
package com.mivavan.chat.app.entity;

public class MessageLoadMore extends MessageChat {

    public MessageLoadMore(String message, boolean mine) {
        super(message, mine);
    }
}
