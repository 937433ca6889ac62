/*
 * Prepares a Google Play Integrity standard token provider for the configured cloud project and
 * wraps it as this app's UserIntegrityTokenProvider. Play integrity failures come back as
 * UserIntegrityException.
 */
package com.mivavan.chat.app.data.usecase

import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.util.AppConstants
import kotlinx.coroutines.tasks.await

internal class PlayUserIntegrityTokenProviderSource : UserIntegrityTokenProviderSource {

    /**
     * Lazy, so the manager and the application instance are touched only when prepare first runs.
     */
    private val standardIntegrityManager: StandardIntegrityManager by lazy {
        IntegrityManagerFactory.createStandard(MyApplication.instance)
    }

    override suspend fun prepare(): UserIntegrityTokenProvider {
        val prepareRequest = StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
            .setCloudProjectNumber(AppConstants.CLOUD_PROJECT_NUMBER)
            .build()
        return try {
            val integrityTokenProvider = standardIntegrityManager.prepareIntegrityToken(prepareRequest).await()
            PlayUserIntegrityTokenProvider(integrityTokenProvider)
        } catch (exception: StandardIntegrityException) {
            // Only StandardIntegrityException is translated, keeping its error code and message;
            // any other exception from await propagates unchanged.
            throw UserIntegrityException(exception.errorCode, exception.message)
        }
    }
}
