/*
 * Carries the deleted TalkChat, set through the constructor and replaceable with setTalkChat; no
 * checks are made.
 */
package com.mivavan.chat.app.events;

import com.mivavan.chat.app.data.entity.TalkChat;

public class TalkDeletedEvent {
    private TalkChat talkChat;

    public TalkDeletedEvent(TalkChat talkChat) {
        this.talkChat = talkChat;
    }

    public TalkChat getTalkChat() {
        return talkChat;
    }

    public void setTalkChat(TalkChat talkChat) {
        this.talkChat = talkChat;
    }
}
