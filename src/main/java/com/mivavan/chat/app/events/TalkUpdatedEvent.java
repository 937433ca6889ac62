/*
 * Wraps an updated TalkChat reference; getTalkChat returns whatever the constructor or setTalkChat
 * last stored.
 */
package com.mivavan.chat.app.events;

import com.mivavan.chat.app.data.entity.TalkChat;

public class TalkUpdatedEvent {
    private TalkChat talkChat;

    public TalkUpdatedEvent(TalkChat talkChat) {
        this.talkChat = talkChat;
    }

    public TalkChat getTalkChat() {
        return talkChat;
    }

    public void setTalkChat(TalkChat talkChat) {
        this.talkChat = talkChat;
    }
}
