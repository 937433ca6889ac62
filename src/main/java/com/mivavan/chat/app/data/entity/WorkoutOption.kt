/*
 * Pairs an integer option code with the string resource for its label.
 */
package com.mivavan.chat.app.data.entity

import androidx.annotation.StringRes

data class WorkoutOption(
    val code: Int,
    @StringRes val labelRes: Int
)
