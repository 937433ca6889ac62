/*
 * A snapshot the screen renders: three card flags, plus canStart, which is stored on its own
 * rather than computed.
 */
package com.mivavan.chat.app.ui.talks

data class BeforeTalkUiState(
    val pigChecked: Boolean,
    val personChecked: Boolean,
    val funChecked: Boolean,
    val canStart: Boolean,
)
