/*
 * Holds a set of device attributes as one Gson-mapped record, with each property bound by
 * SerializedName to a fixed JSON key, several shorter than the Kotlin name (versionRelease as
 * ver_rel, isEmulator as emu).
 */
package com.mivavan.chat.app.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; unset strings and
 * lists stay null, numbers stay 0 and flags stay false.
 */
data class UserDevice(

    @SerializedName("manufacturer") var manufacturer: String? = null,
    @SerializedName("model") var model: String? = null,
    @SerializedName("hardware") var hardware: String? = null,
    @SerializedName("device") var device: String? = null,
    @SerializedName("product") var product: String? = null,
    @SerializedName("fingerprint") var fingerprint: String? = null,
    @SerializedName("user") var user: String? = null,
    @SerializedName("ver_rel") var versionRelease: String? = null,
    @SerializedName("device_id") var deviceId: String? = null,
    @SerializedName("pseudo_id") var pseudoId: String? = null,
    @SerializedName("ver") var version: Int = 0,
    @SerializedName("abi") var abi: List<String>? = null,
    @SerializedName("sig") var signatures: List<String>? = null,
    @SerializedName("verify") var isVerifyInstaller: Boolean = false,
    @SerializedName("emu") var isEmulator: Boolean = false,
    @SerializedName("sdk_int") var sdkInt: Int = 0,

    ) : Serializable
