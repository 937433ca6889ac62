/*
 * Builds and posts the app's two kinds of system notification: a profile-evaluation alert driven
 * by a data map, and a summary of unread chat messages assembled from the user, talk and message
 * controllers. Each kind is posted under its own fixed id, so a new post replaces the previous one
 * of the same kind, and the remove methods cancel it by that id. Both show methods catch every
 * exception and log it to Crashlytics instead of throwing. For a single-conversation summary, the
 * nested LoadImage task fetches the contact's avatar through the shared PicassoBigCache instance,
 * and the caller waits for it.
 */
package com.br.tallania.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.br.tallania.MainActivity;
import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.controller.MessageController;
import com.br.tallania.controller.TalkController;
import com.br.tallania.controller.UserController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.UnreadCount;
import com.br.tallania.entity.type.MessageType;
import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.util.List;
import java.util.Map;

@SuppressLint("InlinedApi")
public class NotificationChat {

    /**
     * Posting again with the same id updates the existing notification instead of adding a second
     * one.
     */
    public final static int MESSAGE_NOTIFICATION_ID = 10;
    public final static int EVAL_NOTIFICATION_ID = 11;

    /**
     * Reads the "title" and "body" entries of data; a missing key gives null text. The body is
     * shown both as the collapsed text and in the expanded big-text style. Any earlier evaluation
     * notification is cancelled before the new one is posted.
     */
    public static void showEvalProfileNotification(Map<String, String> data) {
        try {
            removeEvalNotification();
            Context context = MyApplication.getAppContext();
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel");
            builder.setAutoCancel(true);
            builder.setSound(sound);
            builder.setContentTitle(data.get("title"));
            getEvalProfileNotificationIcon(builder);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification));
            builder.setContentText(data.get("body"));
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(data.get("body"));
            builder.setStyle(bigStyle);
            Intent intent = new Intent(context, MainActivity.class);
            // Tapping opens MainActivity. FLAG_ONE_SHOT lets the intent fire only once, and
            // FLAG_UPDATE_CURRENT updates a matching existing intent instead of creating a new
            // one.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pIntent);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android O and later a notification needs a registered channel, so "my_channel" is
            // created before notify. Re-creating a channel that already exists does not change its
            // light color. Because both show methods use this id, whichever one creates the
            // channel first sets its color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel("my_channel", "My Notifications", importance);
                notificationChannel.setDescription("Channel description");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(EVAL_NOTIFICATION_ID, builder.build());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Sets the message small icon and, on Lollipop and newer, tints the notification with the
     * app's primary color.
     */
    private static void getMessageNotificationIcon(NotificationCompat.Builder builder) {
        boolean lollipopOrNewer = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        builder.setSmallIcon(lollipopOrNewer ? R.drawable.ic_message_white_24dp : R.drawable.ic_message_white_24dp);
        if (lollipopOrNewer) {
            builder.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.colorPrimary));
        }
    }

    private static void getEvalProfileNotificationIcon(NotificationCompat.Builder builder) {
        boolean lollipopOrNewer = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        builder.setSmallIcon(lollipopOrNewer ? R.drawable.ic_error_white_24dp : R.drawable.ic_error_white_24dp);
        if (lollipopOrNewer) {
            builder.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.colorPrimary));
        }
    }

    /**
     * Posts nothing when the profile is inactive or banned, when the "prefNotificacao" preference
     * (default true) is off, or when there are no unread messages. Otherwise it lists up to five
     * of the latest unread messages, one line each, under the app name and a line built from the
     * total unread count.
     */
    public static void showMessageNotification() {
        try {
            UserController userController = UserController.getInstance();
            if (!userController.profileActive() || userController.profileBanned()) {
                return;
            }
            Context context = MyApplication.getAppContext();
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            boolean showNotification = defaultPrefs.getBoolean("prefNotificacao", true);
            if (showNotification) {
                TalkController talkController = TalkController.getInstance();
                UnreadCount unreadCount = talkController.talksUnreadCount();
                if (unreadCount.getTotalMessages() <= 0) {
                    return;
                }
                MessageController messageController = MessageController.getInstance();
                List<MessageChat> messages = messageController.lastUnreadMessages(5);
                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel");
                builder.setAutoCancel(true);
                builder.setSound(sound);
                getMessageNotificationIcon(builder);
                // With at most one unread conversation, the large icon is that conversation's
                // avatar, found through the first message's talk id. With several conversations,
                // the generic notification drawable is used instead.
                if (unreadCount.getTotalTalks() <= 1 && messages.size() > 0) {
                    try {
                        TalkChat talk = talkController.getTalk(messages.get(0).getIdTalk());

                        // get() blocks this thread until the background load finishes, so the
                        // bitmap exists before the builder uses it. If the load throws, the error
                        // is logged and no large icon is set.
                        Bitmap bitmap = new LoadImage(talk).execute().get();
                        builder.setLargeIcon(bitmap);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification));
                }
                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                // Each line is the conversation nick and a colon, followed by the message text for
                // TEXT, a space and the image label for IMAGE (which gives two spaces after the
                // colon), or the audio label for AUDIO. Any other type leaves only the nick and
                // the colon.
                for (MessageChat message : messages) {
                    StringBuilder messageText = new StringBuilder();
                    messageText.append(talkController.getTalk(message.getIdTalk()).getNick()).append(": ");
                    if (message.getType().getValue() == MessageType.TEXT.getValue()) {
                        messageText.append(message.getMessage());
                    } else if (message.getType().getValue() == MessageType.IMAGE.getValue()) {
                        messageText.append(" ").append(context.getResources().getString(R.string.image));
                    } else if (message.getType().getValue() == MessageType.AUDIO.getValue()) {
                        messageText.append(context.getResources().getString(R.string.audio));
                    }
                    inboxStyle.addLine(messageText.toString());
                }
                builder.setTicker(context.getResources().getString(R.string.new_message_talk_notification, unreadCount.getTotalMessages()));
                builder.setContentText(context.getResources().getString(R.string.new_message_talk_notification, unreadCount.getTotalMessages()));
                builder.setContentTitle(context.getResources().getText(R.string.app_name));
                inboxStyle.setSummaryText(context.getResources().getString(R.string.new_message_talk_notification, unreadCount.getTotalMessages()));
                // The inbox layout is attached only on Lollipop and newer; older versions show
                // just the title and the count text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setStyle(inboxStyle);
                }
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("from_notification", true);
                // The from_notification extra marks this launch as coming from the notification.
                // CLEAR_TASK clears the activity's existing task before it starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pintent);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel notificationChannel = new NotificationChannel("my_channel", "My Notifications", importance);
                    notificationChannel.setDescription("Channel description");
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.GREEN);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                notificationManager.notify(MESSAGE_NOTIFICATION_ID, builder.build());
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Cancels the unread-message summary if it is showing. Cancelling an id with nothing posted
     * has no effect.
     */
    public static void removeMessageNotification() {
        NotificationManager nManager = (NotificationManager) MyApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancel(MESSAGE_NOTIFICATION_ID);
    }

    public static void removeEvalNotification() {
        NotificationManager nManager = (NotificationManager) MyApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancel(EVAL_NOTIFICATION_ID);
    }

    /**
     * Background task that produces the large-icon bitmap for one talk, resized to the
     * notification large-icon dimensions.
     */
    static class LoadImage extends AsyncTask<Void, Void, Bitmap> {
        TalkChat talk;

        public LoadImage(TalkChat talk) {
            this.talk = talk;
        }

        @Override
        protected Bitmap doInBackground(Void... args) {
            try {
                Bitmap bitmap = null;
                // A non-empty thumbnail URL is loaded synchronously through the big-cache Picasso.
                // If that load throws, the bundled default avatar is loaded instead. An empty URL
                // goes straight to the default avatar.
                if (!AppUtils.isEmpty(this.talk.getImageProfileThumb())) {
                    try {
                        bitmap = PicassoBigCache.getInstance().getPicassoBigCache()
                                .load(this.talk.getImageProfileThumb())
                                .resizeDimen(android.support.design.R.dimen.notification_large_icon_width, android.support.design.R.dimen.notification_large_icon_height)
                                .error(R.drawable.default_avatar_round)
                                .get();
                    } catch (Exception ex) {
                        bitmap = PicassoBigCache.getInstance().getPicassoBigCache()
                                .load(R.drawable.default_avatar_round)
                                .resizeDimen(android.support.design.R.dimen.notification_large_icon_width, android.support.design.R.dimen.notification_large_icon_height)
                                .get();
                    }
                } else {
                    bitmap = PicassoBigCache.getInstance().getPicassoBigCache()
                            .load(R.drawable.default_avatar_round)
                            .resizeDimen(android.support.design.R.dimen.notification_large_icon_width, android.support.design.R.dimen.notification_large_icon_height)
                            .get();
                }
                return bitmap;
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
            return null;
        }
    }

}
