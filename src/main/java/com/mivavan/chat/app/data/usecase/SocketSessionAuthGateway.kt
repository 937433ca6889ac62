/*
 * Declares auth steps that report their outcome through callbacks instead of return values.
 */
package com.mivavan.chat.app.data.usecase

interface SocketSessionAuthGateway {
    fun refreshToken(onSuccess: () -> Unit, onFailure: () -> Unit)

    fun retryCurrentUser(onUserMissing: () -> Unit, onRetry: () -> Unit)
}
