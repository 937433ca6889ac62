package com.mivavan.chat.app.socket.events;

/**
 * Empty class with no fields; an instance carries meaning only through its type.
 */
public class DeleteAccountSocketEvent {
}
