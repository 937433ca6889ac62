/*
 * Single-operation hook for showing a message notification.
 */
package com.mivavan.chat.app.data.usecase

interface MessageNotificationGateway {
  fun show()
}
