package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.repository.BlockedRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Owns the business rules used to block and unblock other user profiles.
 */
@Singleton
class BlockProfileUseCase(
    private val blockedStore: BlockProfileStore,
) {
    /**
     * This is the injection entry point. The primary constructor accepts any BlockProfileStore, so
     * other stores can be passed in directly.
     */
    @Inject
    constructor(blockedRepository: BlockedRepository) : this(
        blockedStore = BlockedRepositoryStore(blockedRepository),
    )

    fun add(block: TalkChat) = blockedStore.insert(block)

    /** Returns the cached blocked profiles. */
    fun list(): Collection<TalkChat> = blockedStore.cacheSnapshot()

    /** Refreshes the local blocked-profile cache. */
    fun loadCache() = blockedStore.loadCache()

    /**
     * Removal is keyed by profile id, while add and update take a whole TalkChat.
     */
    fun remove(idProfile: String) = blockedStore.delete(idProfile)

    fun update(block: TalkChat) = blockedStore.update(block)

    /** Verifies whether a profile is part of the block list. */
    fun verifyBlocked(id: String): Boolean = blockedStore.isBlocked(id)
}
