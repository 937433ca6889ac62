/*
 * Declares a suspending request that turns a request hash into a non-null token, and defines a
 * file-private 50 ms polling constant.
 */
package com.mivavan.chat.app.data.usecase

private const val STANDARD_TOKEN_PROVIDER_POLL_MS = 50L

internal interface UserIntegrityTokenRequester {

    suspend fun requestToken(requestHash: String): String
}
