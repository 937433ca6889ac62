/*
 * Carries a list of TalkChat entries. The constructor stores the given list reference in place of
 * the empty default, so passing null leaves it null.
 */
package com.mivavan.chat.app.events;

import com.mivavan.chat.app.data.entity.TalkChat;

import java.util.ArrayList;
import java.util.List;

public class BlockedListEvent {
    private List<TalkChat> talks = new ArrayList<>();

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
