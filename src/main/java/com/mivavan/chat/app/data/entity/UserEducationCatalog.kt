/*
 * Lookup table pairing education codes 1 to 7 with string resources; isValid accepts those codes
 * plus 0, sanitize replaces anything else with 0, and findByCode returns the matching option or
 * null.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

/**
 * Справочник вариантов образования.
 */
object UserEducationCatalog {

    const val UNSPECIFIED_CODE = 0

    const val defaultCode = 0

    val options: List<EducationOption> = listOf(
        EducationOption(1, R.string.education_bachelor_completed),
        EducationOption(2, R.string.education_bachelor_in_progress),
        EducationOption(3, R.string.education_high_school),
        EducationOption(4, R.string.education_doctorate_completed),
        EducationOption(5, R.string.education_postgraduate_in_progress),
        EducationOption(6, R.string.education_master_completed),
        EducationOption(7, R.string.education_vocational_completed),
    )

    fun isValid(code: Int): Boolean {
        // Zero is accepted even though no option carries it, so a stored "unspecified" value
        // passes validation.
        if (code == UNSPECIFIED_CODE) return true
        return options.any { it.code == code }
    }

    fun sanitize(code: Int): Int = if (isValid(code)) code else UNSPECIFIED_CODE

    fun findByCode(code: Int): EducationOption? =
        options.find { it.code == sanitize(code) }?.takeIf { it.code != UNSPECIFIED_CODE }
}
