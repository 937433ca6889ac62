/*
 * Exposes the user repository's current user id, possibly null, as a ConfigUserStore.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.repository.UserRepository

internal class RepositoryConfigUserStore(
    private val userRepository: UserRepository
) : ConfigUserStore {
    override fun userId(): String? = userRepository.userId
}
