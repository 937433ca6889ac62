package com.mivavan.chat.app.ui.settings

import com.google.firebase.auth.FirebaseAuth
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import org.json.JSONObject

/** What the chat-server stand-in holds, read as its clients read it. */
object StandIn {
    val SERVER: String = System.getenv("CHAT_SERVER_URL")

    fun token(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!

    /** A GET of [path] with the "token" header: the status and the body. */
    fun get(path: String, token: String = token()): Pair<Int, ByteArray> {
        val get = URL(SERVER + path).openConnection() as HttpURLConnection
        get.setRequestProperty("token", token)
        return get.responseCode to (if (get.responseCode == 200) get.inputStream.use { it.readBytes() } else ByteArray(0))
    }

    /** The profile.json of the user's account data (GET /account/data), or null when the server has none. */
    fun profile(userId: String): JSONObject? {
        val (code, body) = get("/account/data/$userId")
        if (code != 200) return null
        ZipInputStream(body.inputStream()).use { zip ->
            while (zip.nextEntry!!.name != "profile.json") Unit
            return JSONObject(zip.readBytes().decodeToString())
        }
    }

    /** Another registered user on a plain Socket.IO client, signed in with a token of the sign-in stand-in. */
    class Other(nick: String) {
        val uid = "other-" + UUID.randomUUID()
        private val socket: Socket = IO.socket(SERVER, IO.Options().apply {
            path = "/chat"
            transports = arrayOf("websocket")
            query = "uid=$uid&vs=209&os=android"
        }).connect()

        init {
            val claims = """{"uid":"fb-$uid","provider":"anonymous","exp":${System.currentTimeMillis() + 3_600_000}}"""
            val token = "stub." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())
            emit("authenticate queue", """{"ftk":"$token","fuid":"fb-$uid","lm":"anonymous","uid":"$uid","vs":209}""")
            emit("create profile", """{"uid":"$uid","ud":{"nc":"$nick","gd":"M","ag":25},"uc":{"gds":"O"}}""")
        }

        fun emit(event: String, payload: String): String {
            val ack = CompletableFuture<String>()
            socket.emit(event, arrayOf<Any>(payload), Ack { args -> ack.complete(args.firstOrNull()?.toString()) })
            return ack.get(10, TimeUnit.SECONDS)
        }

        fun close() {
            socket.close()
        }
    }
}
