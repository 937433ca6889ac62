/*
 * Family-plans catalog with codes 1 to 5, where 0 means unspecified; validation, sanitizing and
 * lookup work the same way as in the other option catalogs.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

/**
 * Справочник вариантов «планы на семью».
 */
object UserFamilyCatalog {

    const val UNSPECIFIED_CODE = 0

    const val defaultCode = 0

    val options: List<FamilyOption> = listOf(
        FamilyOption(1, R.string.family_want_kids),
        FamilyOption(2, R.string.family_no_kids),
        FamilyOption(3, R.string.family_have_and_want_more),
        FamilyOption(4, R.string.family_have_no_more),
        FamilyOption(5, R.string.family_unsure),
    )

    fun isValid(code: Int): Boolean {
        if (code == UNSPECIFIED_CODE) return true
        return options.any { it.code == code }
    }

    fun sanitize(code: Int): Int = if (isValid(code)) code else UNSPECIFIED_CODE

    /**
     * Codes 0, negative values, or 6 and above all end as null here.
     */
    fun findByCode(code: Int): FamilyOption? =
        options.find { it.code == sanitize(code) }?.takeIf { it.code != UNSPECIFIED_CODE }
}
