/*
 * Single action run when a message is received.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.MessageChat

interface MessageTalkActions {
  fun checkReceivedMessage(message: MessageChat)
}
