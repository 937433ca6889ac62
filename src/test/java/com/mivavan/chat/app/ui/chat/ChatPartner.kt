package com.mivavan.chat.app.ui.chat

import android.graphics.Bitmap
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.ui.settings.StandIn
import com.mivavan.chat.app.util.AppConstants
import com.mivavan.chat.app.util.AppUtils
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import org.json.JSONObject

/**
 * The other user of a talk: a profile on the chat-server stand-in with its own connected socket,
 * acting through the stand-in's POST /msg/reply with an id token of the sign-in stand-in's form.
 */
class ChatPartner(private val me: String) {
    val uid = "partner" + System.nanoTime()
    val talkId: String = listOf(me, uid).sorted().let { AppUtils.md5(it[0] + it[1]) }
    private val token = "stub." + Base64.getUrlEncoder().withoutPadding().encodeToString(
        """{"uid":"$uid","provider":"anonymous","exp":${System.currentTimeMillis() + 3_600_000}}""".toByteArray()
    )

    /** The typing notices this partner's socket got, oldest first. */
    val typing = CopyOnWriteArrayList<Boolean>()

    /** The partner's app in front: a socket, authenticated as the app's session does. */
    private val socket = IO.socket(AppConstants.URL_SOCKET, IO.Options().apply {
        transports = arrayOf("websocket")
        path = "/chat"
        query = "uid=$uid&vs=209&os=android"
    })

    init {
        val authenticated = CountDownLatch(1)
        socket.on("typing") { args -> typing += JSONObject(args[0].toString()).getBoolean("ty") }
        socket.on(Socket.EVENT_CONNECT) {
            val auth = """{"ftk":"$token","fuid":"$uid","uid":"$uid","vs":209}"""
            socket.emit("authenticate queue", auth, Ack { authenticated.countDown() })
        }
        socket.connect()
        check(authenticated.await(10, TimeUnit.SECONDS))
        run("create profile", """{"uid":"$uid","ud":{"uid":"$uid","nc":"Partner","ag":30,"gd":"M"},"uc":{}}""")
    }

    /** Sends a message to this user as the partner's app would; the message sent is returned. */
    fun send(text: String?, type: MessageType = MessageType.TEXT, url: String = ""): MessageChat {
        val message = MessageChat(idServer = AppUtils.msgUid()).apply {
            idProfile = me
            idTalk = talkId
            idProfileFrom = uid
            sendTo = me
            message = text
            this.type = type
            this.url = url
            urlThumb = url
        }
        run("send message", AppUtils.gson().toJson(message))
        return message
    }

    /** This user's messages as the server holds them, read from the account data export. */
    fun history(): List<MessageChat> {
        val connection = URL(AppConstants.URL_WEB + "/account/data/" + uid).openConnection() as HttpURLConnection
        connection.setRequestProperty("token", token)
        ZipInputStream(connection.inputStream).use { zip ->
            while (zip.nextEntry.name != "messages.json") continue
            return AppUtils.gson().fromJson(zip.reader().readText(), Array<MessageChat>::class.java).toList()
        }
    }

    /** Stores [bytes] on the server as the app's upload does; its public URL. */
    fun upload(bytes: ByteArray, type: String): String {
        val connection = URL(AppConstants.UPLOAD_ENDPOINT + "?key=test/" + System.nanoTime()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", type)
        connection.outputStream.use { it.write(bytes) }
        return connection.inputStream.reader().readText()
    }

    fun download(url: String): ByteArray = URL(url).openStream().use { it.readBytes() }

    fun disconnect() {
        socket.close()
    }

    fun run(event: String, payload: String) {
        val status = StandIn.reply(uid, token, event, payload)
        check(status == 200) { "$event: $status" }
    }
}

/** A small JPEG image. */
fun jpeg(width: Int = 64, height: Int = 48): ByteArray = java.io.ByteArrayOutputStream().also { out ->
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
}.toByteArray()
