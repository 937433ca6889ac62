/*
 * MessageChat subtype that adds a separator string. The separator has no SerializedName key, and
 * the MessageChat copy constructor does not carry it over.
 */
package com.mivavan.chat.app.entity;

public class MessageSeparator extends MessageChat {

    private String separator;

    public MessageSeparator(String message, boolean mine) {
        super(message, mine);
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String sparator) {
        this.separator = sparator;
    }
}
