/*
 * Pairs a list of Locale values with an integer selected index.
 */
package com.mivavan.chat.app.ui.profile

data class LanguageDialogState(
    val locales: List<java.util.Locale>,
    val selectedIndex: Int
)
