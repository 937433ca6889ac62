package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ServerConfig

/**
 * The config table and the eternal table as the config use case sees them. Plain values go with
 * deleteAll; eternal values survive it.
 */
internal interface ConfigStore {

    /**
     * Every plain name and value, loading the cache first when needed.
     */
    fun cacheSnapshot(): Map<String, String>

    fun delete(name: String)

    fun deleteAll()

    fun exist(name: String): Boolean

    fun getEternalValueOrDefault(name: String, defaultValue: String): String

    /**
     * Null or empty when the name is absent.
     */
    fun getValue(name: String): String?

    /**
     * The default also stands for a stored empty value.
     */
    fun getValueOrDefault(name: String, defaultValue: String): String

    /**
     * True when the row was written.
     */
    fun insert(name: String, value: String): Boolean

    fun loadCache()

    fun loadEternalCache()

    /**
     * Copies a server value into the matching app constant (image sizes, qualities, upload
     * endpoint); other names change nothing.
     */
    fun overrideConstants(config: ServerConfig)

    /**
     * True when the row was written.
     */
    fun update(name: String, value: String): Boolean

    fun upsertEternal(name: String, value: String)
}
