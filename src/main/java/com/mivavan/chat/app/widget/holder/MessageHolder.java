/*
 * Single binding contract for the audio, GIF and image holders: a message plus an older one.
 */
package com.mivavan.chat.app.widget.holder;

import com.mivavan.chat.app.entity.MessageChat;

public interface MessageHolder {
    void bindMessage(MessageChat message, MessageChat oldMessage);
}
