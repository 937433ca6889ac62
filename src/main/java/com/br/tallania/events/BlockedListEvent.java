/*
 * Carries a list of talk chats as an event payload, set at construction and replaceable through
 * the setter.
 */
package com.br.tallania.events;

import com.br.tallania.entity.TalkChat;

import java.util.ArrayList;
import java.util.List;

public class BlockedListEvent {
    /**
     * The constructor overwrites this empty list, so passing null makes getTalks return null.
     */
    private List<TalkChat> talks = new ArrayList<>() ;

    public BlockedListEvent(List<TalkChat> talks) {
        this.talks = talks;
    }

    public List<TalkChat> getTalks() {
        return talks;
    }

    public void setTalks(List<TalkChat> talks) {
        this.talks = talks;
    }
}
