package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.repository.UserRepository

internal class RepositoryTypingUserStore(
    private val userRepository: UserRepository,
) : TypingUserStore {
    override fun userId(): String = userRepository.getUserId()
}
