/*
 * Holds a list of selected integers, and no order or uniqueness is enforced here.
 */
package com.mivavan.chat.app.ui.profile

data class InterestsDialogState(val selected: List<Int>)
