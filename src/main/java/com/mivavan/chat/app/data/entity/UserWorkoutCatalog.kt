/*
 * Maps workout-frequency codes 1 to 4 to string resources, with zero meaning unspecified and
 * unknown codes reset to zero.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

object UserWorkoutCatalog {
    const val UNSPECIFIED_CODE: Int = 0
    const val defaultCode: Int = UNSPECIFIED_CODE

    val options: List<WorkoutOption> = listOf(
        WorkoutOption(1, R.string.workout_every_day),
        WorkoutOption(2, R.string.workout_often),
        WorkoutOption(3, R.string.workout_sometimes),
        WorkoutOption(4, R.string.workout_never),
    )

    fun isValid(code: Int): Boolean =
        code == UNSPECIFIED_CODE || options.any { it.code == code }

    /**
     * Keeps 0 to 4 as given and maps any other value, such as 5, to 0.
     */
    fun sanitize(code: Int): Int =
        if (code == UNSPECIFIED_CODE || options.any { it.code == code }) {
            code
        } else {
            UNSPECIFIED_CODE
        }

    /**
     * A code of 3 returns the third option, while 0 or 5 returns null.
     */
    fun findByCode(code: Int): WorkoutOption? =
        if (code == UNSPECIFIED_CODE) {
            null
        } else {
            options.firstOrNull { it.code == sanitize(code) }
        }
}
