/*
 * Holds one integer selection in an immutable data class that compares by value.
 */
package com.mivavan.chat.app.ui.profile

data class FoodDialogState(val selected: Int)
