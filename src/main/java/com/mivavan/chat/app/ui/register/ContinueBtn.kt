package com.mivavan.chat.app.ui.register

/**
 * The sign-in buttons of the register screen. GOOGLE and FACEBOOK need the activity to get a
 * credential from their identity host; ANONYMOUS signs in directly.
 */
enum class ContinueBtn {
    GOOGLE,
    FACEBOOK,
    ANONYMOUS,
}
