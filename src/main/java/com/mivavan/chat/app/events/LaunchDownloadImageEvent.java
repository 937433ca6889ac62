/*
 * Carries the MessageChat that was clicked; the constructor stores it through setClicked, so the
 * constructor and the setter share one assignment path.
 */
package com.mivavan.chat.app.events;

import com.mivavan.chat.app.data.entity.MessageChat;

public class LaunchDownloadImageEvent {
    private MessageChat clicked;

    public LaunchDownloadImageEvent(MessageChat clicked) {
        this.setClicked(clicked);
    }

    public MessageChat getClicked() {
        return clicked;
    }

    public void setClicked(MessageChat clicked) {
        this.clicked = clicked;
    }
}
