/*
 * Passes each blocked-list call straight to BlockedRepository with no added logic, so
 * BlockProfileUseCase depends only on the narrow BlockProfileStore interface.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.repository.BlockedRepository

/**
 * Adapts [BlockedRepository] to the narrow blocked-list contract used by the use case.
 */
internal class BlockedRepositoryStore(
    private val blockedRepository: BlockedRepository,
) : BlockProfileStore {
    /**
     * Nothing is copied here; the collection is whatever the repository returns.
     */
    override fun cacheSnapshot(): Collection<TalkChat> = blockedRepository.cacheSnapshot()

    override fun loadCache() = blockedRepository.loadCache()

    override fun isBlocked(idProfile: String): Boolean = blockedRepository.isBlocked(idProfile)

    override fun insert(talk: TalkChat) = blockedRepository.insert(talk)

    override fun update(talk: TalkChat) = blockedRepository.update(talk)

    override fun delete(idProfile: String) = blockedRepository.delete(idProfile)
}
