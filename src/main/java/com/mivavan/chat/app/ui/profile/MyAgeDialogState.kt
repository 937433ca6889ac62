package com.mivavan.chat.app.ui.profile

/**
 * The age being picked, in years.
 */
data class MyAgeDialogState(
    val age: Int,
)
