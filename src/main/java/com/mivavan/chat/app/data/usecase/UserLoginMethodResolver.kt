/*
 * Maps a possibly null FirebaseUser to a login method string that is never null.
 */
package com.mivavan.chat.app.data.usecase

import com.google.firebase.auth.FirebaseUser

internal interface UserLoginMethodResolver {

    fun getLoginMethod(user: FirebaseUser?): String
}
