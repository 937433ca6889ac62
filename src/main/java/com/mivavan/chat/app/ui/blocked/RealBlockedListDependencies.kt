package com.mivavan.chat.app.ui.blocked

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.usecase.BlockProfileUseCase
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject

/**
 * Hands each call to [BlockProfileUseCase].
 */
class RealBlockedListDependencies @Inject constructor(
    private val blockProfileUseCase: BlockProfileUseCase,
) : BlockedListDependencies {
    /**
     * Reloads the cache from the database first, so profiles blocked on another screen show up.
     */
    override fun blockedTalks(): List<TalkChat> {
        blockProfileUseCase.loadCache()
        return blockProfileUseCase.list().toList()
    }

    override fun unblock(idProfile: String) {
        blockProfileUseCase.remove(idProfile)
    }

    override fun logException(error: Throwable) {
        AppUtils.logException(error)
    }
}
