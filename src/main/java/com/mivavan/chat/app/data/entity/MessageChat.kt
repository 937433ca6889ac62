/*
 * Defines a Serializable chat message whose properties Gson maps to short JSON keys. The
 * properties after the local-field divider are marked Exclude and hold on-device state such as
 * progress and playback times. Reply data sits in the class body: the loaded target message and a
 * flag saying whether it was loaded.
 */
package com.mivavan.chat.app.data.entity

import com.google.gson.annotations.SerializedName
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.util.Exclude
import java.io.Serializable
import java.util.Date

data class MessageChat(
    @SerializedName("to")
    var idProfile: String = "",
    @SerializedName("it")
    var idTalk: String = "",
    @SerializedName("fr")
    var idProfileFrom: String? = null,
    @SerializedName("uid")
    var idServer: String,
    @SerializedName("m")
    var message: String? = null,
    @SerializedName("dt")
    var dateSent: Date = Date(),
    @SerializedName("upd")
    var updated: Date? = null,
    @SerializedName("sd")
    var sendTo: String? = null,
    @SerializedName("st")
    var status: StatusType = StatusType.SEND,
    @SerializedName("tp")
    var type: MessageType = MessageType.TEXT,
    @SerializedName("rply")
    var replyToMessageId: String? = null,
    @SerializedName("u")
    var url: String = "",
    @SerializedName("ut")
    var urlThumb: String = "",
    @SerializedName("sz")
    var size: Long = 0,
    @SerializedName("sc")
    var seconds: Int = 0,

    //------- local field
    @Exclude
    var id: Long = 0,
    @Exclude
    var isMine: Boolean = false,
    @Exclude
    var isDeleted: Boolean = false,
    @Exclude
    var progress: Long = 0,
    @Exclude
    var isStarted: Boolean = false,
    @Exclude
    var isFailed: Boolean = false,
    @Exclude
    var isFinished: Boolean = false,
    @Exclude
    var isPlaying: Boolean = false,
    @Exclude
    var startTime: Double = 0.0,
    @Exclude
    var finalTime: Double = 0.0
) : Serializable {

    /**
     * Supplies an empty idServer, which the primary constructor has no default for. The arguments
     * are positional, so any reordering of the primary parameters must be matched here.
     */
    constructor() : this(
        "", "", null, "", null, Date(), null, null, StatusType.SEND, MessageType.TEXT, null, "", "",
        0L, 0, 0L, false, false, 0L, false, false, false, false, 0.0, 0.0
    )

    /** Whether the reply target has been loaded. */
    @Exclude
    var isReplyTargetLoaded: Boolean = false

    /**
     * The same flag as isReplyTargetLoaded, under the name the chat controller writes. Its setter
     * has its own JVM name, since isReplyTargetLoaded already compiles to setReplyTargetLoaded.
     */
    var replyTargetLoaded: Boolean
        get() = isReplyTargetLoaded
        @JvmName("setReplyTargetLoadedFlag") set(value) { isReplyTargetLoaded = value }

    /**
     * Declared in the class body, so it is left out of the generated equals, hashCode, copy and
     * toString.
     */
    @Exclude
    var replyToMessage: MessageChat? = null

    /** Persist/forward as null when blank (treated as a normal message). */
    fun normalizeReplyToMessageId() {
        // For example, " abc " becomes "abc", a whitespace-only id becomes null, and null stays
        // null.
        replyToMessageId = replyToMessageId?.trim()?.takeIf { it.isNotEmpty() }
    }
}
