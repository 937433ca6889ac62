package com.br.tallania.entity;

/**
 * Message entry used as a load more item
 */
public class MessageLoadMore extends MessageChat {


    /**
     * Adds no state; its type alone marks the load more entry in a message list.
     */
    public MessageLoadMore(String message, boolean received) {
        super(message, received);
    }
}
