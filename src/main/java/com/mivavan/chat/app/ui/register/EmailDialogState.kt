package com.mivavan.chat.app.ui.register

/**
 * What the email login dialog starts from: the fields are seeded with initialEmail and
 * initialPassword, and a non-null errorMessage is shown under them.
 */
data class EmailDialogState(
    val initialEmail: String = "",
    val initialPassword: String = "",
    val errorMessage: String? = null,
)
