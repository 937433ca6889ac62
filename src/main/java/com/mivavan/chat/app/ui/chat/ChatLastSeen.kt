package com.mivavan.chat.app.ui.chat

import android.content.Context
import android.text.format.DateFormat
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.Presence
import java.util.Calendar
import java.util.Date

/**
 * The "last seen" subtitle for a peer who is offline: "last seen today at <time>", "last seen
 * yesterday at <time>", or "last seen N days ago", counted in calendar days. It is empty when the
 * time is unknown, when the peer hides it, or when [hideLastSeen] (this user's own privacy
 * setting) is on.
 */
internal fun computeLastSeenMessage(context: Context, presence: Presence, hideLastSeen: Boolean): String {
    val last = presence.last ?: return ""
    if (hideLastSeen || presence.isHideLastSeen) return ""
    val days = calendarDaysBetween(last, Date())
    val time = DateFormat.getTimeFormat(context).format(last)
    return when {
        days <= 0 -> context.getString(R.string.today_at) + " " + time
        days == 1 -> context.getString(R.string.yesterday_at) + " " + time
        else -> context.getString(R.string.offline_x_days, days)
    }
}

// Midnight-to-midnight day count, so 23:00 yesterday is one day before 01:00 today.
private fun calendarDaysBetween(from: Date, to: Date): Int {
    val start = Calendar.getInstance().apply { time = from; clearTimeOfDay() }
    val end = Calendar.getInstance().apply { time = to; clearTimeOfDay() }
    // Rounded, so a day shortened or lengthened by a clock change still counts as one.
    return Math.round((end.timeInMillis - start.timeInMillis) / 86_400_000.0).toInt()
}

private fun Calendar.clearTimeOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
