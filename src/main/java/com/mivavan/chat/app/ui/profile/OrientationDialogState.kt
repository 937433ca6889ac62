/*
 * Holds a list of selected integers that is compared by value as a data class.
 */
package com.mivavan.chat.app.ui.profile

data class OrientationDialogState(val selected: List<Int>)
