package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.repository.BlockedRepository

internal class RepositoryTypingBlockedStore(
    private val blockedRepository: BlockedRepository,
) : TypingBlockedStore {
    override fun isBlocked(idProfile: String): Boolean = blockedRepository.isBlocked(idProfile)
}
