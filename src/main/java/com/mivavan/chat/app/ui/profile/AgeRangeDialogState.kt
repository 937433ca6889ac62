package com.mivavan.chat.app.ui.profile

/**
 * The lower and upper age of the search range, in years; the two are put in order only when the
 * pick is applied.
 */
data class AgeRangeDialogState(
    val from: Int,
    val to: Int,
)
