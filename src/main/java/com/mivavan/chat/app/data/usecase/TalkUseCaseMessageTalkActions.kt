package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.MessageChat

/**
 * Hands a received message to the talk use case, which creates the talk of a new sender.
 */
internal class TalkUseCaseMessageTalkActions(
    private val talkUseCase: TalkUseCase,
) : MessageTalkActions {
    override fun checkReceivedMessage(message: MessageChat) {
        talkUseCase.checkReceivedMessage(message)
    }
}
