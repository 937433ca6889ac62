/*
 * Creates a new Socket.IO client for a user with fixed options and wraps it as a SocketClient. The
 * socket is not connected here.
 */
package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.util.AppConstants
import io.socket.client.IO
import java.net.URISyntaxException

internal class IoSocketClientFactory : SocketClientFactory {
    @Throws(URISyntaxException::class)
    override fun create(userId: String): SocketClient {
        // forceNew gives each created client its own connection, and automatic reconnection is
        // turned off.
        val opts = IO.Options().apply {
            forceNew = true
            reconnection = false
            timeout = 20000L
            // Only the websocket transport is used, with no upgrade. Requests carry a utc
            // timestamp, and the query holds the user id, the vs value and the os.
            timestampParam = "utc"
            timestampRequests = true
            upgrade = false
            transports = arrayOf("websocket")
            path = "/chat"
            query = "uid=" + userId + "&vs=" + 209 + "&os=" + "android"
        }
        // IO.socket throws URISyntaxException for a malformed socket URL, which is why create
        // declares it.
        return IoSocketClient(IO.socket(AppConstants.URL_SOCKET, opts))
    }
}
