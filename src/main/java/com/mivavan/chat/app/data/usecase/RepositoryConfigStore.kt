/*
 * Adapts ConfigRepository to ConfigStore by forwarding each call unchanged and adding no state.
 * Regular and eternal values go through different repository methods and have separate cache loads
 * (loadCache and loadEternalCache).
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ServerConfig
import com.mivavan.chat.app.data.repository.ConfigRepository

internal class RepositoryConfigStore(
    private val configRepository: ConfigRepository
) : ConfigStore {
    /**
     * Returns whatever map the repository gives; this class makes no copy of it.
     */
    override fun cacheSnapshot(): Map<String, String> = configRepository.cacheSnapshot()

    override fun delete(name: String) {
        configRepository.delete(name)
    }

    override fun deleteAll() {
        configRepository.deleteAll()
    }

    override fun exist(name: String): Boolean = configRepository.exist(name)

    override fun getEternalValueOrDefault(name: String, defaultValue: String): String =
        configRepository.getEternalValueOrDefault(name, defaultValue)

    override fun getValue(name: String): String? = configRepository.getValue(name)

    override fun getValueOrDefault(name: String, defaultValue: String): String =
        configRepository.getValueOrDefault(name, defaultValue)

    /**
     * insert and update return the repository's Boolean as is; for regular values this store has
     * no upsert, only for eternal ones.
     */
    override fun insert(name: String, value: String): Boolean = configRepository.insert(name, value)

    override fun loadCache() {
        configRepository.loadCache()
    }

    override fun loadEternalCache() {
        configRepository.loadEternalCache()
    }

    /**
     * Passes a whole ServerConfig to the repository in one call.
     */
    override fun overrideConstants(config: ServerConfig) {
        configRepository.overrideConstants(config)
    }

    override fun update(name: String, value: String): Boolean = configRepository.update(name, value)

    override fun upsertEternal(name: String, value: String) {
        configRepository.upsertEternal(name, value)
    }
}
