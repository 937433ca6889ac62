/*
 * Adapts ConfigRepository to the AdsConfigStore interface by passing every call straight through,
 * with no caching or checks of its own.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.repository.ConfigRepository

internal class RepositoryAdsConfigStore(
    private val configRepository: ConfigRepository
) : AdsConfigStore {
    /**
     * Reads through the repository's eternal accessor, separate from getValue and
     * getValueOrDefault below; upsertEternal is the matching writer.
     */
    override fun getEternalValueOrDefault(name: String, defaultValue: String): String =
        configRepository.getEternalValueOrDefault(name, defaultValue)

    override fun getValue(name: String): String? = configRepository.getValue(name)

    override fun getValueOrDefault(name: String, defaultValue: String): String =
        configRepository.getValueOrDefault(name, defaultValue)

    override fun upsert(name: String, value: String) {
        configRepository.upsert(name, value)
    }

    override fun upsertEternal(name: String, value: String) {
        configRepository.upsertEternal(name, value)
    }
}
