/*
 * Event payload announcing that a talk chat was added. It holds the chat passed in or set
 * afterwards.
 */
package com.br.tallania.events;

import com.br.tallania.entity.TalkChat;

public class TalkAddedEvent {
    private TalkChat talkChat;

    public TalkAddedEvent(TalkChat talkChat) {
        this.talkChat = talkChat;
    }

    public TalkChat getTalkChat() {
        return talkChat;
    }

    public void setTalkChat(TalkChat talkChat) {
        this.talkChat = talkChat;
    }
}
