package com.mivavan.chat.app.ui.settings

import com.google.firebase.auth.FirebaseAuth
import java.net.HttpURLConnection
import java.net.URL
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
}
