/*
 * Diet catalog pairing codes 1 to 9 with string resources; unspecified is 0, which sanitize also
 * returns for any code outside the list.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

/**
 * Справочник вариантов питания.
 */
object UserFoodCatalog {

    const val UNSPECIFIED_CODE = 0

    const val defaultCode = 0

    /**
     * Labels are not in code order, such as flexitarian at 9 coming after other at 8, so
     * findByCode matches by code, not by index in this list.
     */
    val options: List<FoodOption> = listOf(
        FoodOption(1, R.string.food_vegan),
        FoodOption(2, R.string.food_vegetarian),
        FoodOption(3, R.string.food_pescetarian),
        FoodOption(4, R.string.food_kosher),
        FoodOption(5, R.string.food_halal),
        FoodOption(6, R.string.food_carnivore),
        FoodOption(7, R.string.food_omnivore),
        FoodOption(8, R.string.food_other),
        FoodOption(9, R.string.food_flexitarian),
    )

    fun isValid(code: Int): Boolean {
        if (code == UNSPECIFIED_CODE) return true
        return options.any { it.code == code }
    }

    fun sanitize(code: Int): Int = if (isValid(code)) code else UNSPECIFIED_CODE

    fun findByCode(code: Int): FoodOption? =
        options.find { it.code == sanitize(code) }?.takeIf { it.code != UNSPECIFIED_CODE }
}
