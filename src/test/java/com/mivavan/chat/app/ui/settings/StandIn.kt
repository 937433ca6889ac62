package com.mivavan.chat.app.ui.settings

import com.google.firebase.auth.FirebaseAuth
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipInputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals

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

    /** A POST of [body] to [path]: the status. */
    fun post(path: String, body: String, type: String = "application/json"): Int {
        val post = URL(SERVER + path).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", type)
        post.outputStream.use { it.write(body.toByteArray()) }
        return post.responseCode
    }

    /** Runs a socket [event] as the user [uid] holding [token], as if from another device (POST /msg/reply): the status. */
    fun reply(uid: String, token: String, event: String, payload: String): Int = post(
        "/msg/reply",
        mapOf("uid" to uid, "tk" to token, "ev" to event, "msg" to payload).entries
            .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") },
        "application/x-www-form-urlencoded",
    )

    /** Sets or lifts the user's ban, with reason "Spam", as only the server does (POST /admin/ban). */
    fun ban(userId: String, banned: Boolean, until: Date?) {
        val bt = until?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)
        }
        val body = """{"uid":"$userId","bn":$banned,"bt":${bt?.let { "\"$it\"" }},"bn_code":1,"bn_msg":"Spam"}"""
        assertEquals(200, post("/admin/ban", body))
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
}
