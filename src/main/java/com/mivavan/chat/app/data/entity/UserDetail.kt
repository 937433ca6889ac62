/*
 * Holds one user's profile as exchanged in JSON, with Gson mapping each short wire key in
 * @SerializedName to its Kotlin property. Most profile traits are stored as integer codes that
 * default to 0, while relationship intent defaults to a catalog code. Implementing Serializable
 * lets whole instances go through Java serialization.
 */
package com.mivavan.chat.app.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover every property declared here, including the
 * image list and lastOnline.
 */
data class UserDetail(
    @SerializedName("uid")
    var id: String,

    @SerializedName("gd")
    var gender: String,

    @SerializedName("ag")
    var age: Int = 0,

    @SerializedName("nc")
    var nick: String,

    @SerializedName("lan")
    var language: String,

    @SerializedName("lan_code")
    var languageCode: String,

    @SerializedName("lan_iso")
    var languageISO: String,

    @SerializedName("cty")
    var country: String,
    @SerializedName("online")
    var isOnline: Boolean = false,
    @SerializedName("lastOn")
    var lastOnline: Date? = null,
    @SerializedName("imgs")
    var images: List<ImageProfile> = mutableListOf(),
    @SerializedName("intr")
    var interests: List<Int> = emptyList(),

    @SerializedName("goal")
    var relationshipIntent: Int = UserRelationshipIntentCatalog.defaultCode,

    @SerializedName("sgn")
    var zodiacSign: Int = 0,

    @SerializedName("hgt")
    var height: Int = 0,

    @SerializedName("edu")
    var education: Int = 0,

    @SerializedName("drk")
    var drink: Int = 0,

    @SerializedName("smk")
    var smoke: Int = 0,

    @SerializedName("wrk")
    var workout: Int = 0,

    @SerializedName("ori")
    var orientation: List<Int> = emptyList(),

    @SerializedName("fod")
    var foodPreference: Int = 0,

    @SerializedName("pet")
    var pets: Int = 0,

    @SerializedName("fam")
    var family: Int = 0,

    @SerializedName("psn")
    var personality: Int = 0,

    @SerializedName("llg")
    var loveLanguage: Int = 0,
) : Serializable {
    // Gson calls a no-argument constructor when one exists, so keys absent from the JSON keep
    // these values instead of being left null. Arguments are positional and must follow the
    // primary constructor's parameter order when a property is added or moved.
    constructor(): this(
        "",
        "",
        0,
        "",
        "",
        "",
        "",
        "",
        false,
        null,
        mutableListOf(),
        emptyList(),
        UserRelationshipIntentCatalog.defaultCode,
        0,
        0,
        0,
        0,
        0,
        0,
        emptyList(),
        0,
        0,
        0,
        0,
        0,
    )
}
