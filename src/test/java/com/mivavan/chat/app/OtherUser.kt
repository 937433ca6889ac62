/*
 * Connects a second Socket.IO client to the server the app uses, under a random uid, so a test can
 * act as another user. On construction it authenticates with a token built from hand-written
 * claims and creates a profile. emit blocks its caller until the server acks or 10 seconds pass.
 */
package com.mivavan.chat.app

import com.mivavan.chat.app.util.AppConstants
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Another registered user on a plain Socket.IO client, signed in with a token of the sign-in stand-in. */
class OtherUser(nick: String) {
    /**
     * A fresh uid each time, so every instance is a new user to the server, which keeps users for
     * as long as it runs.
     */
    val uid = "other-" + UUID.randomUUID()
    val socket: Socket = IO.socket(AppConstants.URL_SOCKET, IO.Options().apply {
        path = "/chat"
        transports = arrayOf("websocket")
        // vs=209 matches the app version DeviceInfo reports.
        query = "uid=$uid&vs=209&os=android"
    }).connect()

    init {
        // The claims expire one hour (3,600,000 ms) from now.
        val claims = """{"uid":"fb-$uid","provider":"anonymous","exp":${System.currentTimeMillis() + 3_600_000}}"""
        val token = "stub." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())
        // check throws unless the server acks "ok", so a failed sign-in fails construction.
        check(emit("authenticate queue", """{"ftk":"$token","fuid":"fb-$uid","lm":"anonymous","uid":"$uid","vs":209}""") == "ok")
        emit("create profile", """{"uid":"$uid","ud":{"nc":"$nick","gd":"M","ag":25},"uc":{"gds":"O"}}""")
    }

    /** Sends [event] and gives the server's first ack argument. */
    fun emit(event: String, payload: String): String {
        val ack = CompletableFuture<String>()
        socket.emit(event, arrayOf<Any>(payload), Ack { args -> ack.complete(args.firstOrNull()?.toString()) })
        // get throws a TimeoutException after 10 seconds; an ack with no arguments completes with
        // null.
        return ack.get(10, TimeUnit.SECONDS)
    }

    fun close() {
        socket.close()
    }
}
