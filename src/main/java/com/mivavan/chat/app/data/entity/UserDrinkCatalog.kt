/*
 * Maps drinking-habit codes to string resources and treats 0 as "not specified"; sanitize folds
 * unknown codes into 0, and findByCode builds on it to return the option or null.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

/**
 * Справочник вариантов отношения к алкоголю.
 */
object UserDrinkCatalog {

    const val UNSPECIFIED_CODE = 0

    const val defaultCode = 0

    val options: List<DrinkOption> = listOf(
        DrinkOption(1, R.string.drink_none),
        DrinkOption(2, R.string.drink_quit),
        DrinkOption(3, R.string.drink_moderate),
        DrinkOption(4, R.string.drink_special_occasions),
        DrinkOption(5, R.string.drink_weekends),
        DrinkOption(6, R.string.drink_almost_nightly),
    )

    fun isValid(code: Int): Boolean {
        if (code == UNSPECIFIED_CODE) return true
        return options.any { it.code == code }
    }

    fun sanitize(code: Int): Int = if (isValid(code)) code else UNSPECIFIED_CODE

    /**
     * For example, 9 sanitizes to 0, which has no option, so the result is null, while 3 yields
     * its option.
     */
    fun findByCode(code: Int): DrinkOption? =
        options.find { it.code == sanitize(code) }?.takeIf { it.code != UNSPECIFIED_CODE }
}
