/*
 * Wraps one integer selection in an immutable, value-compared data class.
 */
package com.mivavan.chat.app.ui.profile

data class LoveLanguageDialogState(val selected: Int)
