/*
 * Maps love-language codes 1 to 5 to string resources, with zero meaning no choice. sanitize turns
 * unknown codes into zero, and findByCode runs through sanitize, so it returns only listed
 * options.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

object UserLoveLanguageCatalog {
    const val UNSPECIFIED_CODE: Int = 0
    const val defaultCode: Int = UNSPECIFIED_CODE

    val options: List<LoveLanguageOption> = listOf(
        LoveLanguageOption(1, R.string.love_language_acts_of_service),
        LoveLanguageOption(2, R.string.love_language_gifts),
        LoveLanguageOption(3, R.string.love_language_physical_touch),
        LoveLanguageOption(4, R.string.love_language_words_of_affirmation),
        LoveLanguageOption(5, R.string.love_language_quality_time),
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
     * For 9, sanitize yields 0, which no option carries, so the result is null, just as it is for
     * 0.
     */
    fun findByCode(code: Int): LoveLanguageOption? =
        if (code == UNSPECIFIED_CODE) {
            null
        } else {
            options.firstOrNull { it.code == sanitize(code) }
        }
}
