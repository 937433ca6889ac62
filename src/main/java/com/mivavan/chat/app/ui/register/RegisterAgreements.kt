/*
 * Holds three consents, all false by default; sign-in waits until each is true.
 */
package com.mivavan.chat.app.ui.register

data class RegisterAgreements(
    val allowInappropriateContent: Boolean = false,
    val isOfAge: Boolean = false,
    val termsAccepted: Boolean = false,
)
