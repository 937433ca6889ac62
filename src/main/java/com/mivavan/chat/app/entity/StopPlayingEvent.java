/*
 * Event with no fields, so its type is its only content.
 */
package com.mivavan.chat.app.entity;

public class StopPlayingEvent {

    public StopPlayingEvent() {}
}
