/*
 * Declares a single sign-out call with no arguments or result.
 */
package com.mivavan.chat.app.data.usecase

internal interface UserAuthGateway {

    fun signOut()
}
