/*
 * Suspends to prepare a token provider, which may come back as null.
 */
package com.mivavan.chat.app.data.usecase

internal interface UserIntegrityTokenProviderSource {

    suspend fun prepare(): UserIntegrityTokenProvider?
}
