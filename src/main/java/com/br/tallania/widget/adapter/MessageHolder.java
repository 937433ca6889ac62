/*
 * Chat row holders implement bindMessage, receiving the previous message for bubble grouping.
 */
package com.br.tallania.widget.adapter;

import com.br.tallania.entity.MessageChat;

public interface MessageHolder {

    void bindMessage(MessageChat message, MessageChat previousMessage);
}
