package com.mivavan.chat.app.util

/**
 * App-wide constants. The chat server's address comes from one setting: the system property
 * `chat.server.url`, else the environment variable `CHAT_SERVER_URL`, else
 * `http://127.0.0.1:3990`. The image sizes, qualities and UPLOAD_ENDPOINT are vars because server
 * configs override them at run time (ConfigRepository.overrideConstants).
 */
object AppConstants {

    private val SERVER_URL: String =
        System.getProperty("chat.server.url")?.takeIf { it.isNotBlank() }
            ?: System.getenv("CHAT_SERVER_URL")?.takeIf { it.isNotBlank() }
            ?: "http://127.0.0.1:3990"

    /** Socket.IO server (path /chat). */
    @JvmField
    val URL_SOCKET: String = SERVER_URL

    /** Base of the HTTP endpoints (/msg/reply, /account/data/...). */
    @JvmField
    val URL_WEB: String = SERVER_URL

    /** Media upload endpoint: POST ?key=<object key>, answered with the public URL. */
    @JvmField
    var UPLOAD_ENDPOINT: String = "$SERVER_URL/upload"

    /** Longest side and JPEG quality of sent and profile images. */
    @JvmField
    var IMAGE_SIZE: Int = 640

    @JvmField
    var COMPRESS_QUALITY_IMAGE: Int = 90

    /** Longest side and JPEG quality of profile thumbnails. */
    @JvmField
    var IMAGE_THUMB_SIZE: Int = 120

    @JvmField
    var COMPRESS_QUALITY_THUMB: Int = 90

    /** Longest side and JPEG quality of the blurred preview sent with an image message. */
    @JvmField
    var IMAGE_THUMB_BLUR_SIZE: Int = 24

    @JvmField
    var COMPRESS_QUALITY_THUMB_BLUR: Int = 70

    /** Play product ids of the remove-ads subscription; the first one is offered. */
    @JvmField
    val SKU_BILLING: List<String> = listOf("no_ads_year")

    /**
     * Google Cloud project number for Play Integrity. The real number is not in this checkout
     * (the Firebase sender id in the resources is the placeholder 000000000000 too).
     */
    const val CLOUD_PROJECT_NUMBER: Long = 0L
}
