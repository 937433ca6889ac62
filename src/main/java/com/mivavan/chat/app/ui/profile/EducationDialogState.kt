package com.mivavan.chat.app.ui.profile

/**
 * Holds only the chosen option; 0 means none is chosen.
 */
data class EducationDialogState(
    val selected: Int,
)
