/*
 * Maps pet codes to string resources, with zero reserved for no answer and any unknown code
 * collapsed to zero by sanitize.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

object UserPetsCatalog {
    const val UNSPECIFIED_CODE: Int = 0
    const val defaultCode: Int = UNSPECIFIED_CODE

    /**
     * Codes are the values callers persist, and every code here is unique, so lookups depend only
     * on the code-to-resource pairs and not on list order.
     */
    val options: List<PetsOption> = listOf(
        PetsOption(1, R.string.pets_dog),
        PetsOption(2, R.string.pets_cat),
        PetsOption(3, R.string.pets_reptile),
        PetsOption(4, R.string.pets_amphibian),
        PetsOption(5, R.string.pets_bird),
        PetsOption(6, R.string.pets_fish),
        PetsOption(7, R.string.pets_love_no_pet),
        PetsOption(8, R.string.pets_turtle),
        PetsOption(9, R.string.pets_hamster),
        PetsOption(10, R.string.pets_rabbit),
        PetsOption(11, R.string.pets_none),
        PetsOption(12, R.string.pets_all),
        PetsOption(13, R.string.pets_want_one),
        PetsOption(14, R.string.pets_allergy),
        PetsOption(15, R.string.pets_other),
    )

    fun isValid(code: Int): Boolean =
        code == UNSPECIFIED_CODE || options.any { it.code == code }

    fun sanitize(code: Int): Int =
        if (code == UNSPECIFIED_CODE || options.any { it.code == code }) {
            code
        } else {
            UNSPECIFIED_CODE
        }

    /**
     * Returns null for 0 and for codes outside 1 to 15, since sanitize maps those to 0; for 7 it
     * returns the option at index 6.
     */
    fun findByCode(code: Int): PetsOption? =
        if (code == UNSPECIFIED_CODE) {
            null
        } else {
            options.firstOrNull { it.code == sanitize(code) }
        }
}
