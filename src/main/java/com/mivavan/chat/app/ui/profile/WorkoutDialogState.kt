/*
 * Immutable snapshot of the workout dialog's currently selected integer value.
 */
package com.mivavan.chat.app.ui.profile

data class WorkoutDialogState(
    val selected: Int,
)
