/*
 * Maps the sixteen personality codes to their string resources and keeps stored codes within that
 * set or at zero, which means no choice. isValid and sanitize share the same test, and findByCode
 * calls sanitize before searching, so it returns an option only for a listed code.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

object UserPersonalityCatalog {
    const val UNSPECIFIED_CODE: Int = 0
    const val defaultCode: Int = UNSPECIFIED_CODE

    /**
     * Codes run from 1 to 16 in list order, and each lookup scans this list linearly.
     */
    val options: List<PersonalityOption> = listOf(
        PersonalityOption(1, R.string.personality_intj),
        PersonalityOption(2, R.string.personality_intp),
        PersonalityOption(3, R.string.personality_entj),
        PersonalityOption(4, R.string.personality_entp),
        PersonalityOption(5, R.string.personality_infj),
        PersonalityOption(6, R.string.personality_infp),
        PersonalityOption(7, R.string.personality_enfj),
        PersonalityOption(8, R.string.personality_enfp),
        PersonalityOption(9, R.string.personality_istj),
        PersonalityOption(10, R.string.personality_isfj),
        PersonalityOption(11, R.string.personality_estj),
        PersonalityOption(12, R.string.personality_esfj),
        PersonalityOption(13, R.string.personality_istp),
        PersonalityOption(14, R.string.personality_isfp),
        PersonalityOption(15, R.string.personality_estp),
        PersonalityOption(16, R.string.personality_esfp),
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
     * For 17, sanitize yields 0, no option carries 0, and the result is null, the same as for 0
     * itself.
     */
    fun findByCode(code: Int): PersonalityOption? =
        if (code == UNSPECIFIED_CODE) {
            null
        } else {
            options.firstOrNull { it.code == sanitize(code) }
        }
}
