/*
 * Implements BeforeTalkDependencies by passing the key "first_talk" with the value "false" to
 * ConfigUseCase.upsert, running on the caller's thread.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.usecase.ConfigUseCase
import javax.inject.Inject

class RealBeforeTalkDependencies @Inject constructor(
    private val configUseCase: ConfigUseCase,
) : BeforeTalkDependencies {
    override fun markFirstTalkCompleted() {
        configUseCase.upsert("first_talk", "false")
    }
}
