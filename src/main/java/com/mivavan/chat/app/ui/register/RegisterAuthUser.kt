/*
 * Two timestamps of the user that a sign-in callback hands back.
 */
package com.mivavan.chat.app.ui.register

internal interface RegisterAuthUser {
    val creationTimestamp: Long
    val lastSignInTimestamp: Long
}
