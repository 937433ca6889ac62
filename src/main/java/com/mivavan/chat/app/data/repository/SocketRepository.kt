package com.mivavan.chat.app.data.repository

import io.socket.client.Ack
import kotlinx.coroutines.flow.SharedFlow

/**
 * The chat server's socket: one connection per user, authenticated by the caller, with every
 * incoming event forwarded as its String payload on the matching flow.
 */
interface SocketRepository {
    /**
     * Emits true when presence should be sent again: after 15 seconds in the background, and
     * when the app comes back after that.
     */
    val needSendPresence: SharedFlow<Boolean>
    val presenceEvent: SharedFlow<String>
    val messageEvent: SharedFlow<String>
    val updateTalkEvent: SharedFlow<String>
    val syncTalkEvent: SharedFlow<String>
    val typingEvent: SharedFlow<String>
    val updateProfileEvent: SharedFlow<String>
    val createdProfileEvent: SharedFlow<String>
    val userEvent: SharedFlow<String>
    val configEvent: SharedFlow<String>
    val alertEvent: SharedFlow<String>
    val searchEvent: SharedFlow<String>

    /**
     * The server's answer to authentication: "ok", "nok" or another value.
     */
    val authenticationEvent: SharedFlow<String>
    val connectedEvent: SharedFlow<String>

    /**
     * "disconnect" or "connect_error".
     */
    val disconnectedEvent: SharedFlow<String>
    val checkNicknameEvent: SharedFlow<String>

    /**
     * Stops a pending background disconnect.
     */
    fun cancelDisconnect()

    /**
     * Closes the socket and stops reconnecting; the next initSocketAndConnect builds a new one.
     */
    fun disconnect()

    /**
     * cancelDisconnect and disconnect together.
     */
    fun fullDisconnect()

    /**
     * Connects as this user, replacing a socket made for another user.
     */
    fun initSocketAndConnect(userId: String)

    /**
     * True when connected and the server accepted the authentication.
     */
    fun isAuthenticated(): Boolean

    /**
     * Sends only when authenticated; otherwise the message is dropped.
     */
    fun sendAuthenticatedMessage(event: String, message: String)

    /**
     * Sends only when authenticated; ack then runs with the server's answer.
     */
    fun sendAuthenticatedMessageAck(event: String, message: String, ack: Ack)

    /**
     * Sends the event over HTTP instead of the socket, with retries.
     */
    fun sendHttpMessage(event: String, message: String, retryCount: Int)

    /**
     * Sends even when not authenticated, as authentication itself does.
     */
    fun sendMessageAck(event: String, message: String, ack: Ack)

    fun setAuthenticated(authenticated: Boolean)

    /**
     * Starts the background countdown: presence after 15 seconds, disconnect 180 seconds later,
     * unless the app comes back first.
     */
    fun startDisconnect()
}
