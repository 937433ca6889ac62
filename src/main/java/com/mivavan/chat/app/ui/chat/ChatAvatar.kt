package com.mivavan.chat.app.ui.chat

import android.content.Context
import androidx.annotation.DrawableRes
import com.mivavan.chat.app.R

/**
 * The default avatar drawable for the chat: the round or the square one, in its dark or light
 * form. The context is not read; it keeps the call shape of the other resource helpers.
 */
@DrawableRes
internal fun defaultAvatarRes(context: Context, round: Boolean, isDark: Boolean): Int = when {
    round && isDark -> R.drawable.default_avatar_round_dark
    round -> R.drawable.default_avatar_round_light
    isDark -> R.drawable.default_avatar_dark
    else -> R.drawable.default_avatar_light
}
