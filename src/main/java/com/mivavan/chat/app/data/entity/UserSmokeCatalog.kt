/*
 * Maps smoking-habit codes to string resources, treating zero as unspecified and collapsing
 * unknown codes to zero through sanitize.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

object UserSmokeCatalog {
    const val UNSPECIFIED_CODE: Int = 0
    const val defaultCode: Int = UNSPECIFIED_CODE

    val options: List<SmokeOption> = listOf(
        SmokeOption(1, R.string.smoke_social),
        SmokeOption(2, R.string.smoke_when_drink),
        SmokeOption(3, R.string.smoke_none),
        SmokeOption(4, R.string.smoke_regular),
        SmokeOption(5, R.string.smoke_trying_quit),
    )

    fun isValid(code: Int): Boolean =
        code == UNSPECIFIED_CODE || options.any { it.code == code }

    /**
     * Returns the input unchanged for 0 through 5 and returns 0 for anything else, such as -1 or
     * 6.
     */
    fun sanitize(code: Int): Int =
        if (code == UNSPECIFIED_CODE || options.any { it.code == code }) {
            code
        } else {
            UNSPECIFIED_CODE
        }

    /**
     * Zero and any code that sanitize rejects both yield null, since no option carries code 0.
     */
    fun findByCode(code: Int): SmokeOption? =
        if (code == UNSPECIFIED_CODE) {
            null
        } else {
            options.firstOrNull { it.code == sanitize(code) }
        }
}
