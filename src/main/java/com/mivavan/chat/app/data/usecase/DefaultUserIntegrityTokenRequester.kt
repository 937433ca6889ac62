package com.mivavan.chat.app.data.usecase

/**
 * Requests integrity tokens through one prepared token provider, kept for later requests. The
 * provider is prepared on the first request; a caller that arrives while another prepares it
 * waits (waitScheduler, 50 ms a turn) and then uses the same provider. A provider the service
 * declares invalid is dropped, prepared again and asked once more.
 */
internal class DefaultUserIntegrityTokenRequester(
    private val providerSource: UserIntegrityTokenProviderSource,
    private val waitScheduler: UserIntegrityWaitScheduler,
) : UserIntegrityTokenRequester {

    private val lock = Any()
    private var provider: UserIntegrityTokenProvider? = null
    private var preparing = false

    /**
     * Throws UserIntegrityException with the service's error code when no provider or no token
     * can be had; a failure that is not the service's propagates unchanged.
     */
    override suspend fun requestToken(requestHash: String): String {
        val current = obtainProvider()
        val token = try {
            current.request(requestHash)
        } catch (e: UserIntegrityProviderInvalidException) {
            discard(current)
            obtainProvider().request(requestHash)
        }
        return token ?: throw UserIntegrityException(INTERNAL_ERROR, "No integrity token")
    }

    private suspend fun obtainProvider(): UserIntegrityTokenProvider {
        while (true) {
            val mustPrepare = synchronized(lock) {
                provider?.let { return it }
                if (preparing) {
                    false
                } else {
                    preparing = true
                    true
                }
            }
            if (!mustPrepare) {
                waitScheduler.waitForProvider()
                continue
            }
            try {
                val prepared = providerSource.prepare()
                    ?: throw UserIntegrityException(INTERNAL_ERROR, "No integrity token provider")
                synchronized(lock) { provider = prepared }
                return prepared
            } finally {
                synchronized(lock) { preparing = false }
            }
        }
    }

    private fun discard(invalid: UserIntegrityTokenProvider) {
        synchronized(lock) {
            if (provider === invalid) provider = null
        }
    }

    private companion object {
        /** StandardIntegrityErrorCode.INTERNAL_ERROR. */
        const val INTERNAL_ERROR = -100
    }
}
