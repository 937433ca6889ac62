/*
 * Event object pairing a MessageChat, imported from the data.entity package, with an integer
 * progress value. Both fields stay mutable through setters.
 */
package com.mivavan.chat.app.entity;

import com.mivavan.chat.app.data.entity.MessageChat;

public class SeekToEvent {

    private MessageChat message;
    private int progress;

    public SeekToEvent(int progress, MessageChat message) {
        this.progress = progress;
        this.message = message;
    }

    /**
     * The single-argument form leaves progress at 0.
     */
    public SeekToEvent(MessageChat message) {
        this.message = message;
    }

    public MessageChat getMessage() {
        return message;
    }

    public int getProgress() {
        return progress;
    }

    public void setMessage(MessageChat message) {
        this.message = message;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
