/*
 * Pairs an integer interest code with the string resource that labels it.
 */
package com.mivavan.chat.app.data.entity

data class UserInterestOption(
    val code: Int,
    val labelRes: Int
)
