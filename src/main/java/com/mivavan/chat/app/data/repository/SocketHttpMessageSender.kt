package com.mivavan.chat.app.data.repository

/**
 * Sends a socket event over HTTP instead of the socket.
 */
interface SocketHttpMessageSender {
    /**
     * retryCount counts the retries already made. On a failure the sender may call retry with the
     * next count; it decides how many retries there are.
     */
    fun send(event: String, message: String, retryCount: Int, retry: (Int) -> Unit)
}
