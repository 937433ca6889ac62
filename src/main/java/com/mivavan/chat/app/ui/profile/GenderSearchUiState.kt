/*
 * Holds two independent booleans, so both can be true or false together.
 */
package com.mivavan.chat.app.ui.profile

data class GenderSearchUiState(
    val showMale: Boolean,
    val showFemale: Boolean
)
