package com.mivavan.chat.app.ui.profile

import com.mivavan.chat.app.data.entity.CheckNickname
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.ServerConfig
import com.mivavan.chat.app.data.entity.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * What the edit-profile screen needs from the data layer.
 */
interface EditProfileDependencies {
    /** Server configs as they arrive. */
    val configUpdates: Flow<ServerConfig>

    /** The server's answers to nickname checks. */
    val checkNicknameEvents: Flow<CheckNickname>

    /** The user as stored on this device. */
    fun localUser(): User

    /** The user as last received from the server. */
    fun currentUser(): User

    /** Stores the user and sends the change to the server as a profile update. */
    fun updateUser(user: User)

    /** Asks the server whether the nickname may be used; the answer comes on [checkNicknameEvents]. */
    fun sendCheckNickname(nickname: CheckNickname)

    fun verifyAppBanned()

    /** Drops the current search, so the next one uses the new profile. */
    fun resetSearch()

    fun upsertConfig(name: String, value: String)

    fun getConfig(name: String): String?

    fun getConfigOrDefault(name: String, defaultValue: String): String

    fun userId(): String

    fun logException(error: Throwable)

    fun toJson(value: Any): String

    /** Photos saved while they still had to be uploaded, kept in the "images_temp" config. */
    fun imagesPendingUpload(): List<ImageProfile>

    /** Photos the server still has to evaluate. */
    fun imagesWaitingEval(): List<ImageProfile>

    /**
     * Resizes and uploads the photos that need it; exactly one of the callbacks runs, with the
     * whole list as the server knows it on success.
     */
    fun enqueueProfileUpload(
        galleries: List<ImageProfile>,
        userId: String,
        onSuccess: (List<ImageProfile>) -> Unit,
        onError: (Throwable) -> Unit,
    ): Job
}
