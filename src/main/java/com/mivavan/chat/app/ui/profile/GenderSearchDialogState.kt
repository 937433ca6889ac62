/*
 * Carries a single selection string, and equality and copy come from the data class.
 */
package com.mivavan.chat.app.ui.profile

data class GenderSearchDialogState(val selection: String)
