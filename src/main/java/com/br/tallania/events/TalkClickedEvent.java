/*
 * Public-field payload holding a clicked talk chat, a show-detail flag and an Android Bundle of
 * extras.
 */
package com.br.tallania.events;

import android.os.Bundle;

import com.br.tallania.entity.TalkChat;

public class TalkClickedEvent {

    public TalkChat clicked;
    public boolean showDetail;

    public Bundle extras;

}
