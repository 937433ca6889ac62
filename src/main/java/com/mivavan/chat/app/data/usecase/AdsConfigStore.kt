package com.mivavan.chat.app.data.usecase

/**
 * The config values the ads rules read and the ad timings they keep. Eternal values survive
 * logout, plain ones do not.
 */
internal interface AdsConfigStore {
    fun getValue(name: String): String?

    fun getValueOrDefault(name: String, defaultValue: String): String

    fun getEternalValueOrDefault(name: String, defaultValue: String): String

    fun upsert(name: String, value: String)

    fun upsertEternal(name: String, value: String)
}
