/*
 * Suspends to exchange a request hash for a token string, which may be null.
 */
package com.mivavan.chat.app.data.usecase

internal interface UserIntegrityTokenProvider {

    suspend fun request(requestHash: String): String?
}
