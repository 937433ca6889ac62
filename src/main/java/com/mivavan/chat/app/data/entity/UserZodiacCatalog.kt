/*
 * Holds the fixed zodiac choices, codes 1 to 12 each paired with a string resource, and checks
 * stored codes against them; 0 means no sign chosen and is accepted by every check.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

object UserZodiacCatalog {
    const val defaultCode: Int = 0
    const val UNSPECIFIED_CODE: Int = 0

    private val options: List<ZodiacOption> = listOf(
        ZodiacOption(1, R.string.zodiac_aries),
        ZodiacOption(2, R.string.zodiac_taurus),
        ZodiacOption(3, R.string.zodiac_gemini),
        ZodiacOption(4, R.string.zodiac_cancer),
        ZodiacOption(5, R.string.zodiac_leo),
        ZodiacOption(6, R.string.zodiac_virgo),
        ZodiacOption(7, R.string.zodiac_libra),
        ZodiacOption(8, R.string.zodiac_scorpio),
        ZodiacOption(9, R.string.zodiac_sagittarius),
        ZodiacOption(10, R.string.zodiac_capricorn),
        ZodiacOption(11, R.string.zodiac_aquarius),
        ZodiacOption(12, R.string.zodiac_pisces)
    )

    fun getOptions(): List<ZodiacOption> = options

    /**
     * Unknown codes fall back to defaultCode, which is also 0, so sanitize(13) returns 0 while
     * sanitize(5) returns 5.
     */
    fun sanitize(code: Int): Int {
        if (code == UNSPECIFIED_CODE) return UNSPECIFIED_CODE
        if (options.isEmpty()) return UNSPECIFIED_CODE
        return if (options.any { it.code == code }) code else defaultCode
    }

    fun isValid(code: Int): Boolean {
        if (code == UNSPECIFIED_CODE) return true
        if (options.isEmpty()) return false
        return options.any { it.code == code }
    }

    fun findByCode(code: Int): ZodiacOption? {
        if (code == UNSPECIFIED_CODE) return null
        // An unknown code sanitizes to 0, which no option carries, so the lookup yields null; only
        // codes 1 to 12 find an option.
        return options.firstOrNull { it.code == sanitize(code) }
    }
}
