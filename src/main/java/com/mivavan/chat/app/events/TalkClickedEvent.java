/*
 * Public fields with no constructor: showDetail starts false, and clicked and extras stay null
 * until assigned.
 */
package com.mivavan.chat.app.events;

import android.os.Bundle;

import com.mivavan.chat.app.data.entity.TalkChat;

public class TalkClickedEvent {
    public TalkChat clicked;
    public boolean showDetail;
    public Bundle extras;
}
