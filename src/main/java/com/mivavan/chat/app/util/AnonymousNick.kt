package com.mivavan.chat.app.util

import android.content.Context
import com.mivavan.chat.app.R

/**
 * The nick to show: the given one, or the localized "Anonymous" when it is blank or the stored
 * placeholder "anonymous" (any case).
 */
fun displayNick(context: Context, nick: String?): String =
    if (nick.isNullOrBlank() || nick.equals("anonymous", ignoreCase = true)) {
        context.defaultAnonymousNick()
    } else {
        nick
    }

/** Receiver form of displayNick(context, nick). */
@JvmName("displayNickOf")
fun Context.displayNick(nick: String?): String = displayNick(this, nick)

/** The localized name given to a profile without a nick. */
fun Context.defaultAnonymousNick(): String = getString(R.string.anonymous)
