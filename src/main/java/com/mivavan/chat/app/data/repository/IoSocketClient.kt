/*
 * Adapts a Socket.IO client socket to the SocketClient interface, forwarding every call to the
 * wrapped socket unchanged.
 */
package com.mivavan.chat.app.data.repository

import io.socket.client.Ack
import io.socket.client.Socket

class IoSocketClient(private val socket: Socket) : SocketClient {
    override fun connected(): Boolean = socket.connected()

    override fun connect() {
        socket.connect()
    }

    override fun disconnect() {
        socket.disconnect()
    }

    override fun close() {
        socket.close()
    }

    override fun emit(event: String, message: String) {
        socket.emit(event, message)
    }

    /**
     * Registers the listener for the event and returns this adapter, so registrations can be
     * chained. The raw argument array is passed through as is.
     */
    override fun on(event: String, listener: (Array<out Any?>) -> Unit): SocketClient {
        socket.on(event) { args -> listener(args) }
        return this
    }

    override fun emit(event: String, message: String, ack: Ack) {
        socket.emit(event, message, ack)
    }
}
