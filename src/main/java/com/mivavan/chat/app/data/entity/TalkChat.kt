/*
 * Holds one chat conversation with another profile. The fields keyed by short JSON names carry the
 * server-side state and the other profile's attributes. The fields marked with Exclude hold local
 * display state, such as nick, images, unread count and the last message. The secondary
 * constructor builds a record from local profile data, leaving every server-side field at its
 * default. Equality and hashing cover every primary property, and image and thumb pick the display
 * picture from the images list.
 */
package com.mivavan.chat.app.data.entity

import com.google.gson.annotations.SerializedName
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.entity.type.TalkType
import com.mivavan.chat.app.util.Exclude
import java.io.Serializable
import java.util.Date

/**
 * The SerializedName values are the wire keys, so renaming a Kotlin property is harmless but
 * changing a key value changes what the payload is read from and written to. Defaults on every
 * parameter allow a no-argument build, and every property is var, so instances are changed in
 * place.
 */
data class TalkChat(
    @SerializedName(value = "it")
var idServer: String = "",
    @SerializedName(value = "fr")
var idProfileFrom: String = "",
    @SerializedName(value = "to")
var idProfile: String = "",
    @SerializedName(value = "del")
var isDeleted: Boolean = false,
    @SerializedName(value = "fv")
var isFavorite: Boolean = false,
    @SerializedName(value = "updt")
var lastUpdate: Date = Date(),
    @SerializedName(value = "tp")
var talkType: TalkType = TalkType.TALK,
    @SerializedName(value = "lan_code")
var languageCode: String = "",
    @SerializedName(value = "intr")
var interests: List<Int> = listOf(),
    @SerializedName(value = "goal")
var relationshipIntent: Int = UserRelationshipIntentCatalog.defaultCode,
    @SerializedName(value = "sgn")
var zodiacSign: Int = 0,
    @SerializedName(value = "hgt")
var height: Int = 0,
    @SerializedName(value = "edu")
var education: Int = 0,
    @SerializedName(value = "drk")
var drink: Int = 0,
    @SerializedName(value = "smk")
var smoke: Int = 0,
    @SerializedName(value = "wrk")
var workout: Int = 0,
    @SerializedName(value = "ori")
var orientation: List<Int> = listOf(),

    @SerializedName(value = "fod")
var foodPreference: Int = 0,
    @SerializedName(value = "pet")
var pets: Int = 0,
    @SerializedName(value = "fam")
var family: Int = 0,
    @SerializedName(value = "psn")
var personality: Int = 0,
    @SerializedName(value = "llg")
var loveLanguage: Int = 0,

    @Exclude
    var id: Long = 0,
    @Exclude
    var images: MutableList<ImageProfile> = arrayListOf(),
    @Exclude
    var age: Int = 18,
    @Exclude
    var nick: String = "Anonymous",
    @Exclude
    var gender: String = "H",
    @Exclude
    var news: Long = 0L,
    @Exclude
    var lastMessageId: Long = 0L,
    @Exclude
    var lastMessage: MessageChat? = null,
    @Exclude
    var status: StatusType = StatusType.SENT,
    @Exclude
    var isBlocked: Boolean = false,
    @Exclude
    var isTyping: Boolean = false,
    @Exclude
    var isAllowImages: Boolean = false,
    @Exclude
    var isVerifyImages: Boolean = false,
    @Exclude
    var background: String = ""
) : Serializable {
    // Arguments are positional and follow the primary constructor order exactly, so inserting or
    // reordering a primary parameter of the same type would shift values without a compile error.
    // The 35 values given leave out only background, which takes its default empty string, and
    // lastUpdate is stamped with the current time when the constructor runs.
    constructor(id: Long, idProfile: String, nick: String, age: Int, gender: String, images: MutableList<ImageProfile>) : this(
        "",
        "",
        idProfile,
        false,
        false,
        Date(),
        TalkType.TALK,
        "",
        listOf(),
        UserRelationshipIntentCatalog.defaultCode,
        0,
        0,
        0,
        0,
        0,
        0,
        listOf(),
        0,
        0,
        0,
        0,
        0,
        id,
        images,
        age,
        nick,
        gender,
        0,
        0,
        null,
        StatusType.SENT,
        false,
        false,
        false,
        false
    )

    // Compares all 36 properties, including fast-changing ones such as isTyping, news and
    // lastMessage, so two copies of the same chat stop being equal as soon as a typing flag or
    // unread count differs.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TalkChat) return false

        if (idServer != other.idServer) return false
        if (idProfileFrom != other.idProfileFrom) return false
        if (idProfile != other.idProfile) return false
        if (isDeleted != other.isDeleted) return false
        if (isFavorite != other.isFavorite) return false
        if (lastUpdate != other.lastUpdate) return false
        if (talkType != other.talkType) return false
        if (languageCode != other.languageCode) return false
        if (interests != other.interests) return false
        if (relationshipIntent != other.relationshipIntent) return false
        if (zodiacSign != other.zodiacSign) return false
        if (height != other.height) return false
        if (education != other.education) return false
        if (drink != other.drink) return false
        if (smoke != other.smoke) return false
        if (workout != other.workout) return false
        if (orientation != other.orientation) return false
        if (foodPreference != other.foodPreference) return false
        if (pets != other.pets) return false
        if (family != other.family) return false
        if (personality != other.personality) return false
        if (loveLanguage != other.loveLanguage) return false
        if (id != other.id) return false
        if (images != other.images) return false
        if (age != other.age) return false
        if (nick != other.nick) return false
        if (gender != other.gender) return false
        if (news != other.news) return false
        if (lastMessageId != other.lastMessageId) return false
        if (lastMessage != other.lastMessage) return false
        if (status != other.status) return false
        if (isBlocked != other.isBlocked) return false
        if (isTyping != other.isTyping) return false
        if (isAllowImages != other.isAllowImages) return false
        if (isVerifyImages != other.isVerifyImages) return false
        if (background != other.background) return false

        return true
    }

    // Folds each property hash in the same order as equals, multiplying by 31 and letting Int
    // overflow wrap; with only two properties the result would be 31 * idServer.hashCode() +
    // idProfileFrom.hashCode(). Because every property is var, changing one after the instance is
    // placed in a hash-based set or map leaves it stored under its old hash.
    override fun hashCode(): Int {
        var result = idServer.hashCode()
        result = 31 * result + idProfileFrom.hashCode()
        result = 31 * result + idProfile.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + lastUpdate.hashCode()
        result = 31 * result + talkType.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + interests.hashCode()
        result = 31 * result + relationshipIntent.hashCode()
        result = 31 * result + zodiacSign.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + education.hashCode()
        result = 31 * result + drink.hashCode()
        result = 31 * result + smoke.hashCode()
        result = 31 * result + workout.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + foodPreference.hashCode()
        result = 31 * result + pets.hashCode()
        result = 31 * result + family.hashCode()
        result = 31 * result + personality.hashCode()
        result = 31 * result + loveLanguage.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + age.hashCode()
        result = 31 * result + nick.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + news.hashCode()
        result = 31 * result + lastMessageId.hashCode()
        // A null lastMessage contributes 0, which keeps two chats with null last messages hashing
        // alike, as equals treats them as equal.
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + isBlocked.hashCode()
        result = 31 * result + isTyping.hashCode()
        result = 31 * result + isAllowImages.hashCode()
        result = 31 * result + isVerifyImages.hashCode()
        result = 31 * result + background.hashCode()
        return result
    }

    // Returns the full image of the first entry whose isNeedEval is false, skipping earlier
    // flagged entries; for images [A flagged, B not flagged] it returns B.img.
    fun image(): String {
        for (image in images) {
            if (!image.isNeedEval) return image.img
        }

        // Reached when images is empty or every entry is flagged, so callers get an empty string
        // rather than null.
        return ""
    }

    // Uses the same selection rule as image, so the thumbnail and full image come from the same
    // entry as long as images is unchanged between the two calls.
    fun thumb(): String {
        for (image in images) {
            if (!image.isNeedEval) return image.thumb
        }

        return ""
    }
}
