/*
 * Immutable snapshot of the smoke dialog's currently selected integer value.
 */
package com.mivavan.chat.app.ui.profile

data class SmokeDialogState(
    val selected: Int,
)
