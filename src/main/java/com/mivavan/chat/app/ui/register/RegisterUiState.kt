package com.mivavan.chat.app.ui.register

/**
 * Everything RegisterScreen shows. The overflow menu opens only while menuExpanded is true, and
 * the anonymous button is shown only while showAnonymousOption is true (the server's login
 * methods allow it).
 */
data class RegisterUiState(
    val agreements: RegisterAgreements,
    val isFirstQuestionError: Boolean = false,
    val isRegistering: Boolean = false,
    val menuExpanded: Boolean = false,
    val showAnonymousOption: Boolean = false,
)
