/*
 * Event payload announcing that a talk chat was deleted. It holds the chat given at construction
 * or replaced through the setter.
 */
package com.br.tallania.events;

import com.br.tallania.entity.TalkChat;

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
