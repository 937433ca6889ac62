/*
 * Chat list entry that marks a break between messages, with its own separator text.
 */
package com.br.tallania.entity;

/**
 * Used to display a separator
 */
public class MessageSeparator  extends MessageChat {

    /**
     * Separate from the message text; null until setSeparator is called.
     */
    private String separator;

    public MessageSeparator(String message, boolean received) {
        super(message, received);
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }
}
