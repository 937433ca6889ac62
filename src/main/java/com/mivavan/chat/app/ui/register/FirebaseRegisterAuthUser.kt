package com.mivavan.chat.app.ui.register

import com.google.firebase.auth.FirebaseUser

/**
 * A signed-in Firebase user as the register screen sees it. The timestamps come from the user's
 * metadata and are 0 when it has none; equal timestamps mean this sign-in created the account.
 */
internal class FirebaseRegisterAuthUser(val firebaseUser: FirebaseUser) : RegisterAuthUser {
    override val creationTimestamp: Long
        get() = firebaseUser.metadata?.creationTimestamp ?: 0L

    override val lastSignInTimestamp: Long
        get() = firebaseUser.metadata?.lastSignInTimestamp ?: 0L
}
