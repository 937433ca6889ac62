/*
 * Maps orientation codes to string resources and turns lists of chosen codes into a canonical form
 * stored as comma-separated text. A hash map gives constant-time lookups for the single-code
 * checks. normalize drops unknown codes and duplicates and orders the rest by their position in
 * options. toCsv and parseCsv both pass through normalize, so text written by one reads back
 * unchanged through the other.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

object UserOrientationCatalog {
    const val UNSPECIFIED_CODE: Int = 0
    const val defaultCode: Int = UNSPECIFIED_CODE

    val options: List<OrientationOption> = listOf(
        OrientationOption(1, R.string.orientation_heterosexual),
        OrientationOption(2, R.string.orientation_aromantic),
        OrientationOption(3, R.string.orientation_asexual),
        OrientationOption(4, R.string.orientation_bisexual),
        OrientationOption(5, R.string.orientation_demisex),
        OrientationOption(6, R.string.orientation_homosexual),
        OrientationOption(7, R.string.orientation_lesbian),
        OrientationOption(8, R.string.orientation_omnisexual),
        OrientationOption(9, R.string.orientation_pansexual),
        OrientationOption(10, R.string.orientation_queer),
        OrientationOption(11, R.string.orientation_questioning),
        OrientationOption(12, R.string.orientation_not_listed),
    )

    private val optionsByCode = options.associateBy { it.code }
    /** Position of each code in [options], used to sort normalized codes. */
    internal val orderByCode = options.mapIndexed { index, option -> option.code to index }.toMap()

    fun isValid(code: Int): Boolean = code == UNSPECIFIED_CODE || optionsByCode.containsKey(code)

    fun sanitize(code: Int): Int = when {
        code == UNSPECIFIED_CODE -> UNSPECIFIED_CODE
        optionsByCode.containsKey(code) -> code
        else -> UNSPECIFIED_CODE
    }

    fun findByCode(code: Int): OrientationOption? =
        if (code == UNSPECIFIED_CODE) null else optionsByCode[sanitize(code)]

    /**
     * Zero is not a key in the map, so it is dropped here too: [12, 3, 99, 3, 0] becomes [3, 12].
     */
    fun normalize(codes: List<Int>): List<Int> =
        if (codes.isEmpty()) {
            emptyList()
        } else {
            codes
                .filter { optionsByCode.containsKey(it) }
                .toSet()
                .toList()
                .sortedBy { orderByCode[it] ?: Int.MAX_VALUE }
        }

    fun toCsv(codes: List<Int>): String = normalize(codes).joinToString(",")

    /**
     * Tokens are parsed without trimming, so "3,12" gives [3, 12] while in "3, 12" the token " 12"
     * is skipped as non-numeric.
     */
    fun parseCsv(csv: String): List<Int> {
        if (csv.isBlank()) return emptyList()
        return normalize(
            csv.split(",").mapNotNull { it.toIntOrNull() },
        )
    }
}
