/*
 * Adapts AlertRepository to AlertStore; each method forwards to the repository method of the same
 * name and returns its result unchanged.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.repository.AlertRepository

internal class RepositoryAlertStore(
    private val alertRepository: AlertRepository
) : AlertStore {
    override fun delete(name: String) {
        alertRepository.delete(name)
    }

    override fun deleteAll() {
        alertRepository.deleteAll()
    }

    /**
     * Null comes straight from the repository.
     */
    override fun first(): ServerAlert? = alertRepository.first()

    override fun loadCache() {
        alertRepository.loadCache()
    }

    override fun upsert(name: String, value: String) {
        alertRepository.upsert(name, value)
    }
}
