/*
 * A titled group of interest options, with titleRes as a string resource.
 */
package com.mivavan.chat.app.data.entity

import androidx.annotation.StringRes

data class UserInterestCategory(
    @param:StringRes val titleRes: Int,
    val options: List<UserInterestOption>,
)
