/*
 * Builds and posts the unread-messages notification from MessageUseCaseStore data. show() reads
 * the unread totals, takes up to MAX_LINES latest unread messages, turns each into an inbox line,
 * and picks the tap target. On Android O and later it creates the channel, then posts under one
 * fixed id. Any exception is logged and swallowed, so callers never see a failure.
 */
package com.mivavan.chat.app.data.usecase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.ui.talks.TalkListActivity
import com.mivavan.chat.app.ui.talks.TalkListViewModel

/**
 * One summary notification of the unread messages: the total in the text and the latest few as
 * lines ("nick: text"). A tap opens the talk list, or the chat when all come from one talk.
 * Nothing is shown while nothing is unread.
 */
internal class AndroidMessageNotificationGateway(
    private val store: MessageUseCaseStore,
) : MessageNotificationGateway {

    override fun show() {
        try {
            val context: Context = MyApplication.getInstance().applicationContext
            val unread = store.unreadCount()
            // When nothing is unread, show() returns before posting and does not cancel a
            // notification posted earlier.
            if (unread.totalMessages <= 0) return
            // MAX_LINES (5) is passed as the limit. The summary still uses the full total, so 12
            // unread messages give a summary counting 12 above at most 5 lines.
            val messages = store.lastUnreadMessages(MAX_LINES)
            val resources = context.resources
            val summary = resources.getString(R.string.new_message_talk_notification, unread.totalMessages)
            val inbox = NotificationCompat.InboxStyle().setSummaryText(summary)
            for (message in messages) {
                // A message whose talk is not found is shown under the anonymous nick.
                val nick = store.getTalk(message.idTalk)?.nick ?: resources.getString(R.string.anonymous)
                // Any other type gives empty text, so its line reads "nick: ".
                val text = when (message.type) {
                    MessageType.TEXT -> message.message.orEmpty()
                    MessageType.IMAGE -> resources.getString(R.string.image)
                    MessageType.AUDIO -> resources.getString(R.string.audio)
                    MessageType.GIF -> resources.getString(R.string.gif)
                    else -> ""
                }
                inbox.addLine("$nick: $text")
            }
            val intent = Intent(context, TalkListActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The chat extra is added only for a single talk, and it is that of the first listed
            // message.
            if (unread.totalTalks <= 1 && messages.isNotEmpty()) {
                store.getTalk(messages[0].idTalk)?.let { intent.putExtra(TalkListViewModel.EXTRA_TALK, it) }
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and each call
            // replaces its extras.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_message_white)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentTitle(resources.getText(R.string.app_name))
                .setContentText(summary)
                .setTicker(summary)
                .setStyle(inbox)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .build()
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel must exist before notify on Android O and later, so it is created on
            // every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID,
                        resources.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH,
                    )
                )
            }
            // The fixed id makes each call replace the previous message notification instead of
            // adding one.
            manager.notify(MESSAGE_NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            Log.e(TAG, "show", e)
        }
    }

    private companion object {
        const val TAG = "MessageNotification"
        const val CHANNEL_ID = "messages"
        const val MESSAGE_NOTIFICATION_ID = 10
        const val MAX_LINES = 5
    }
}
