/*
 * Holds server configuration as name–value strings in two DAO-backed sets, each mirrored in its
 * own half of one memory cache: a regular set loaded from getAll and an eternal set loaded from
 * getAllEternal. Reads call loadCache or loadEternalCache first and then answer from the matching
 * half. Writes go to the DAO and change the cache only when the DAO returns true.
 * overrideConstants stands apart from storage and copies one ServerConfig into AppConstants.
 */
package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.data.dao.ConfigDao
import com.mivavan.chat.app.data.entity.ServerConfig
import com.mivavan.chat.app.data.memory.ConfigMemoryCache
import com.mivavan.chat.app.util.AppConstants
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigRepository @Inject constructor(
    private val configDao: ConfigDao,
    private val configMemoryCache: ConfigMemoryCache,
) {
    // ==========================================
    // Trái tim của MEMORY CACHE
    // ==========================================
    fun loadCache() {
        configMemoryCache.ensureCache {
            configDao.getAll()
        }
    }

    /**
     * Only the eternal loader is passed here; the regular half is filled solely through loadCache,
     * so reading one half does not load the other.
     */
    fun loadEternalCache() {
        configMemoryCache.ensureEternalCache {
            configDao.getAllEternal()
        }
    }

    fun cacheSnapshot(): Map<String, String> {
        loadCache()
        return configMemoryCache.snapshot()
    }

    fun delete(name: String) {
        if (configDao.delete(name)) {
            // The cache is not loaded first; its entry is removed only when the DAO reports that a
            // row was deleted.
            configMemoryCache.removeValue(name)
        }
    }

    fun deleteAll() {
        val deleted = configDao.deleteAll()
        if (deleted) {
            // clearCache is the call for the regular half; nothing in this method touches the
            // eternal half of the cache.
            configMemoryCache.clearCache()
        }
    }

    fun exist(name: String): Boolean {
        loadCache()
        return configMemoryCache.contains(name)
    }

    /** Kiểm tra key trong cache riêng (eternal). */
    fun existEternal(name: String): Boolean {
        loadEternalCache()
        return configMemoryCache.containsEternal(name)
    }

    fun getEternalValueOrDefault(name: String, defaultValue: String): String {
        loadEternalCache()
        val value = configMemoryCache.getEternalValue(name)
        // A name missing from the eternal cache gives null and falls back to defaultValue, as does
        // any value that AppUtils.isEmpty reports as empty.
        if (AppUtils.isEmpty(value) || value == null) {
            return defaultValue
        } else {
            return value
        }
    }

    fun getValue(name: String): String {
        loadCache()
        return configMemoryCache.getValue(name).orEmpty()
    }

    fun getValueOrDefault(name: String, defaultValue: String): String {
        // getValue already turns a missing name into an empty string, so a missing name and an
        // empty stored value both reach the same isEmpty check and both return defaultValue.
        val value = getValue(name)
        if (AppUtils.isEmpty(value)) {
            return defaultValue
        } else {
            return value
        }

    }

    /**
     * Copies a server value into the matching AppConstants field. Names are matched by substring
     * (COMPRESS_QUALITY_THUMB by its end, so that its _BLUR twin reaches its own field), not
     * equality, and only the first matching branch applies. A non-numeric value for a numeric
     * field throws NumberFormatException, which is logged and leaves the constant unchanged. Empty
     * values are ignored.
     */
    fun overrideConstants(config: ServerConfig) {
        try {
            if (!AppUtils.isEmpty(config.value)) {
                if (config.name.contains("IMAGE_SIZE")) {
                    // Integer.parseInt accepts a leading sign, so "-1" is stored as -1, while
                    // "12.5" or " 12" with a space throws and the constant stays as it was.
                    AppConstants.IMAGE_SIZE = Integer.parseInt(config.value)
                } else if (config.name.contains("IMAGE_THUMB_SIZE")) {
                    AppConstants.IMAGE_THUMB_SIZE = Integer.parseInt(config.value)
                } else if (config.name.contains("IMAGE_THUMB_BLUR_SIZE")) {
                    AppConstants.IMAGE_THUMB_BLUR_SIZE = Integer.parseInt(config.value)
                } else if (config.name.contains("COMPRESS_QUALITY_IMAGE")) {
                    AppConstants.COMPRESS_QUALITY_IMAGE = Integer.parseInt(config.value)
                } else if (config.name.endsWith("COMPRESS_QUALITY_THUMB")) {
                    AppConstants.COMPRESS_QUALITY_THUMB = Integer.parseInt(config.value)
                } else if (config.name.contains("COMPRESS_QUALITY_THUMB_BLUR")) {
                    AppConstants.COMPRESS_QUALITY_THUMB_BLUR = Integer.parseInt(config.value)
                } else if (config.name.contains("UPLOAD_ENDPOINT")) {
                    // The endpoint is copied as the raw string with no parsing, so this branch
                    // cannot throw.
                    AppConstants.UPLOAD_ENDPOINT = config.value
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    fun upsert(
        name: String,
        value: String,
    ) {
        loadCache()

        // The branch is chosen from the regular cache, so a row that exists only in the DAO and
        // not in the cache would take the insert path.
        if (exist(name)) {
            update(name, value)
        } else {
            insert(name = name, value = value)
        }
    }

    /** Upsert vào cache riêng (eternal). */
    fun upsertEternal(name: String, value: String) {
        // existEternal loads the eternal cache, so the choice between updateEternal and
        // insertEternal rests on the names cached there.
        val done = if (existEternal(name)) {
            configDao.updateEternal(name, value)
        } else {
            configDao.insertEternal(name, value)
        }
        if (done) {
            configMemoryCache.putEternalValue(name, value)
        }
    }

    fun update(name: String, value: String): Boolean {
        val done = configDao.update(
            name = name,
            value = value,
        )

        if (done) {
            // Only the regular half is written, and only after the DAO update succeeds; insert
            // below follows the same rule.
            configMemoryCache.putValue(name, value)
        }
        return done
    }

    fun insert(name: String, value: String): Boolean {
        val done = configDao.insert(
            name = name,
            value = value,
        )

        if (done) {
            configMemoryCache.putValue(name, value)
        }
        return done
    }
}
