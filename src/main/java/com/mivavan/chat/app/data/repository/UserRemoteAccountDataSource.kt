package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.data.entity.AccountDeletionStatus
import com.mivavan.chat.app.data.entity.LoginMethods
import java.io.IOException

/**
 * The account data UserRepository reads from the chat server over HTTP.
 */
interface UserRemoteAccountDataSource {
    /**
     * The sign-in methods the server allows and its configs; null when the answer is not a
     * success or has no body. Throws IOException when the server cannot be reached.
     */
    @Throws(IOException::class)
    fun fetchLoginMethods(): LoginMethods?

    /**
     * Whether the account of this Firebase user is being deleted, asked with the user's Firebase
     * ID token. Null when the server refuses the token or cannot be reached.
     */
    fun fetchAccountDeletionStatus(
        firebaseToken: String,
        firebaseUid: String,
        loginMethod: String
    ): AccountDeletionStatus?
}
