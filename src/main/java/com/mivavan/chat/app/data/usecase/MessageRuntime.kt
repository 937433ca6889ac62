/*
 * Supplies clock time and per-talk checks for notifying and for whether that chat is open.
 */
package com.mivavan.chat.app.data.usecase

interface MessageRuntime {
  fun currentTimeMillis(): Long

  fun shouldNotifyForMessage(idTalk: String): Boolean

  fun isChatOpen(idTalk: String): Boolean
}
