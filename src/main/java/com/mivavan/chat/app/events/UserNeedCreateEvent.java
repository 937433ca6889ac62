package com.mivavan.chat.app.events;

/**
 * Empty class; any meaning comes from its type, not from data.
 */
public class UserNeedCreateEvent {
}
