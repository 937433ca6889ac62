/*
 * Holds one user's account settings as a mutable, serializable record whose fields map to short
 * JSON keys through Gson's SerializedName annotations. Each lock, ban or block flag has its own
 * Date field beside it, and the search filter is kept as gender, an age range and a photo-only
 * switch. Implementing java.io.Serializable lets the whole record travel through Java
 * serialization.
 */
package com.mivavan.chat.app.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * genderSearch is the only parameter without a default, so the primary constructor needs it. The
 * secondary constructor supplies all 27 values by position, so their order must follow this
 * parameter list. When Gson uses that no-argument constructor, keys missing from the JSON keep its
 * values, such as ages 18 to 40 instead of the primary defaults of 0.
 */
data class UserConfig(
    @SerializedName("uid")
    var id: String? = null,
    @SerializedName("gd_locked")
    var isGdLocked: Boolean = false,
    @SerializedName("gd_locked_at")
    var gdLockedTime: Date? = null,
    @SerializedName("nc_locked")
    var isNcLocked: Boolean = false,
    @SerializedName("nc_locked_at")
    var ncLockedTime: Date? = null,
    @SerializedName("vs")
    var versionCode: Int = 0,
    @SerializedName("gds")
    var genderSearch: String,
    @SerializedName("agf")
    var ageFrom: Int = 0,
    @SerializedName("agt")
    var ageTo: Int = 0,
    @SerializedName("photo_only")
    var onlyPhotoFilter: Boolean = false,
    @SerializedName("hide")
    var isHideMe: Boolean = false,
    @SerializedName("bn")
    var isBanned: Boolean = false,
    @SerializedName("bt")
    var bannedTime: Date? = null,
    @SerializedName("bn_code")
    var bannedCode: Int = 0,
    @SerializedName("bn_msg")
    var bannedMessage: String? = null,
    @SerializedName("no_ads")
    var isNoAds: Boolean = false,
    @SerializedName("order_id")
    var orderId: String? = null,
    @SerializedName("ed")
    var isEditImageBlocked: Boolean = false,
    @SerializedName("et")
    var editImageBlockedTime: Date? = null,
    @SerializedName("dt")
    var lastUpdate: Date? = null,
    @SerializedName("lm")
    var loginMethod: String? = null,
    @SerializedName("os")
    var operationSystem: String? = null,
    @SerializedName("uploading")
    var isUploading: Boolean = false,
    @SerializedName("upb")
    var isUploadBlocked: Boolean = false,
    @SerializedName("upb_dt")
    var uploadBlockedTime: Date? = null,
    @SerializedName("seb")
    var isSearchBlocked: Boolean = false,
    @SerializedName("seb_dt")
    var searchBlockedTime: Date? = null,
) : Serializable {

    // No-argument constructor with the default search filter ("O", ages 18 to 40)
    constructor() : this(
        null, false, null, false, null, 0, "O", 18, 40, false, false, false, null, 0, null, false, null, false,
        null, null, null, null, false, false, null, false, null
    )
}
