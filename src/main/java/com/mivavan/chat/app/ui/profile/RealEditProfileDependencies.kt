/*
 * Implements EditProfileDependencies by forwarding each call to the user, config or presence use
 * cases, the media transfer repository, or AppUtils, adding no state of its own. The two event
 * flows are plain properties, so collectors receive whatever the use cases emit. Profile image
 * uploads are the only asynchronous path: they run on AppCoroutineScope and report back through
 * callbacks rather than a return value.
 */
package com.mivavan.chat.app.ui.profile

import com.mivavan.chat.app.data.entity.CheckNickname
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.ServerConfig
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.repository.MediaTransferRepository
import com.mivavan.chat.app.data.usecase.ConfigUseCase
import com.mivavan.chat.app.data.usecase.PresenceUseCase
import com.mivavan.chat.app.data.usecase.UserUseCase
import com.mivavan.chat.app.util.AppCoroutineScope
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Bridges [EditProfileDependencies] to the shared data layer.
 *
 * Media uploads go through [MediaTransferRepository]; everything else delegates
 * to [UserUseCase] / [ConfigUseCase] / [PresenceUseCase].
 */
class RealEditProfileDependencies @Inject constructor(
    private val userUseCase: UserUseCase,
    private val configUseCase: ConfigUseCase,
    private val presenceUseCase: PresenceUseCase,
    private val mediaTransferRepository: MediaTransferRepository,
) : EditProfileDependencies {
    /**
     * The use case property is read once, when this object is constructed, and the same flow
     * reference is returned on every access afterwards.
     */
    override val configUpdates: Flow<ServerConfig> = configUseCase.configUpdatedEvent

    override val checkNicknameEvents: Flow<CheckNickname> = userUseCase.checkNicknameEvent

    override fun localUser(): User = userUseCase.getLocalUser()

    override fun currentUser(): User = userUseCase.getUser()

    override fun updateUser(user: User) {
        userUseCase.update(user)
    }

    override fun sendCheckNickname(nickname: CheckNickname) {
        userUseCase.sendCheckNickName(nickname)
    }

    override fun verifyAppBanned() {
        // The flag is fixed to true here, so callers of this dependency cannot pass any other
        // value.
        userUseCase.verifyAppBanned(true)
    }

    override fun resetSearch() {
        presenceUseCase.resetSearch()
    }

    override fun upsertConfig(
        name: String,
        value: String,
    ) {
        configUseCase.upsert(name, value)
    }

    override fun getConfig(name: String): String? = configUseCase.getConfig(name)

    override fun getConfigOrDefault(
        name: String,
        defaultValue: String,
    ): String = configUseCase.getConfigOrDefault(name, defaultValue)

    override fun userId(): String = userUseCase.getUserId()

    override fun logException(error: Throwable) {
        AppUtils.logException(error)
    }

    /**
     * Serializes with the Gson instance returned by AppUtils.gson(), which handles any object
     * type.
     */
    override fun toJson(value: Any): String = AppUtils.gson().toJson(value)

    override fun imagesPendingUpload(): List<ImageProfile> = userUseCase.getImagesPendingUpload()

    override fun imagesWaitingEval(): List<ImageProfile> = userUseCase.imagesWaitingEval()

    override fun enqueueProfileUpload(
        galleries: List<ImageProfile>,
        userId: String,
        onSuccess: (List<ImageProfile>) -> Unit,
        onError: (Throwable) -> Unit,
    ): Job =
        AppCoroutineScope.launch {
            // Failures of the upload and of the success callback both go to onError.
            try {
                // onSuccess receives exactly the list that uploadImages returns; if the upload
                // throws, onSuccess is skipped.
                onSuccess(mediaTransferRepository.uploadImages(galleries, userId))
            } catch (e: Throwable) {
                onError(e)
            }
        }
}
