package com.mivavan.chat.app.data.usecase

/**
 * Starts the ad SDKs.
 */
internal interface AdsInitializer {
    /**
     * Suspends until the SDKs report back; FAILED when the start itself threw.
     */
    suspend fun initialize(): InitializationResult
}
