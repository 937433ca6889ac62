package com.mivavan.chat.app.data.repository

import io.socket.client.Ack

/**
 * The socket connection SocketRepositoryImpl drives; IoSocketClient wraps a socket.io Socket.
 */
interface SocketClient {
    fun connected(): Boolean

    fun connect()

    fun disconnect()

    fun close()

    fun emit(event: String, message: String)

    /**
     * ack runs when the server acknowledges this emit.
     */
    fun emit(event: String, message: String, ack: Ack)

    /**
     * Adds a listener for the event (a second registration adds a second listener) and returns
     * this client, so registrations can be chained.
     */
    fun on(event: String, listener: (Array<out Any?>) -> Unit): SocketClient
}
