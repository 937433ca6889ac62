/*
 * Binds a GIF chat message into a list row and reports taps on the picture. bindMessage records
 * the message in msg and then takes one of two paths. Outgoing rows load the local file and show
 * the upload state and a delivery icon. Incoming rows load the thumbnail when there is one, else
 * the file or a default avatar, and show download progress. A tap passes a
 * LaunchDownloadImageEvent for the last bound message to e_2.a().a.
 */
package com.mivavan.chat.app.widget.holder;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.content.a_2;
import androidx.recyclerview.widget.RecyclerView;

import c.b.a.f.a.j;
import c.b.a.k;

import com.bumptech.glide.load.d.e.c_2;
import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.MessageSeparator;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.events.LaunchDownloadImageEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.PicassoBigCache;
import com.squareup.picasso.L;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.e_2;

public class MessageGifHolder extends RecyclerView.x implements View.OnClickListener, MessageHolder {
    /**
     * Built once at class load from the application context's time format and shared by every GIF
     * holder.
     */
    private static java.text.DateFormat dateFormat = DateFormat.getTimeFormat(MyApplication.getInstance().getApplicationContext());
    private ProgressBar loading;
    private ImageView image;
    private TextView timeTextView;
    private ImageView messageStatus;
    private View bubble;
    private RelativeLayout loadingLayout;
    private LinearLayout centerActionLayout;

    /**
     * Set by every bindMessage and read by onClick; null until the first bind.
     */
    private MessageChat msg;

    public MessageGifHolder(View itemView) {
        super(itemView);

        loading = (ProgressBar) itemView
                .findViewById(R.id.loading);
        image = (ImageView) itemView
                .findViewById(R.id.message_image);
        timeTextView = (TextView) itemView
                .findViewById(R.id.time_text);
        messageStatus = (ImageView) itemView
                .findViewById(R.id.user_reply_status);
        centerActionLayout = (LinearLayout) itemView.findViewById(R.id.actionLayout);
        loadingLayout = (RelativeLayout) itemView.findViewById(R.id.uploadDownloadLayout);
        bubble = itemView.findViewById(R.id.bubble);
        image.setOnClickListener(this);

    }

    @Override
    public void bindMessage(final MessageChat msg, final MessageChat oldMessage) {
        try {
            this.msg = msg;
            timeTextView.setText(dateFormat.format(msg.getDateSent()));


            if (msg.isMine()) {
                boolean showDate = false;
                if (oldMessage != null) {
                    Calendar dateMessage = Calendar.getInstance();
                    dateMessage.setTime(msg.getDateSent());
                    Calendar dateOldMessage = Calendar.getInstance();
                    dateOldMessage.setTime(oldMessage.getDateSent());
                    // Only a previous message from the same side with equal YEAR and DAY_OF_YEAR
                    // gives the extended balloon; a null oldMessage always gives the normal one.
                    showDate = oldMessage.isMine() && dateMessage.get(Calendar.YEAR) == dateOldMessage.get(Calendar.YEAR) && dateMessage.get(Calendar.DAY_OF_YEAR) == dateOldMessage.get(Calendar.DAY_OF_YEAR);
                }
                if (showDate)
                    bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal_ext);
                else
                    bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal);
                String urlGif = null;
                // LOCAL
                if (!AppUtils.isEmpty(msg.getUrl())) {
                    try {
                        // The path becomes the Uri returned by FileProvider.a for that file, with
                        // the authority formed from the app's package name followed by
                        // .fileprovider, and the Uri's string form is what gets loaded.
                        final Uri uri = FileProvider.a(MyApplication.getInstance().getApplicationContext(), MyApplication.getInstance().getApplicationContext().getPackageName() + ".fileprovider",
                                new File(msg.getUrl()));
                        urlGif = uri.toString();
                    } catch (Exception e) {
                        // not served by the file provider, use the URL as it is
                        urlGif = msg.getUrl();
                    }
                }

                // With an empty URL, urlGif stays null and no request is made, so this bind leaves
                // image as it was.
                if (urlGif != null) {
                    k<c_2> requestManager = c.b.a.c_2.b(MyApplication.getInstance()).c();
                    requestManager.a(urlGif);
                    requestManager.a(image).b();
                }


                // Upload state: finished hides both overlays, started shows the progress bar, and
                // anything else shows centerActionLayout.
                if (msg.isFinished()) {
                    loadingLayout.setVisibility(View.GONE);
                    centerActionLayout.setVisibility(View.GONE);
                } else if (msg.isStarted()) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    centerActionLayout.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                    // The long progress is narrowed to int. A value of 0 or less makes the bar
                    // indeterminate, while 40 gives a determinate bar at 40.
                    loading.setProgress(Long.valueOf(msg.getProgress()).intValue());
                    loading.setIndeterminate(msg.getProgress() <= 0);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    centerActionLayout.setVisibility(View.VISIBLE);
                }

                timeTextView.setText(dateFormat.format(msg.getDateSent()));

                // Checked after the upload block, so a delivered status hides the bar and the
                // action layout even for a message still marked started. Other statuses leave them
                // as set above and show the schedule icon.
                if (msg.getStatus().equals(StatusType.SENT)) {
                    loading.setVisibility(View.GONE);
                    centerActionLayout.setVisibility(View.GONE);
                    messageStatus.setImageResource(R.drawable.ic_done_black_18dp);
                } else if (msg.getStatus().equals(StatusType.OTHER_RECEIVED)) {
                    loading.setVisibility(View.GONE);
                    centerActionLayout.setVisibility(View.GONE);
                    messageStatus.setImageResource(R.drawable.ic_done_all_black_18dp);
                } else if (msg.getStatus().equals(StatusType.OTHER_VISUALIZED)) {
                    loading.setVisibility(View.GONE);
                    centerActionLayout.setVisibility(View.GONE);
                    messageStatus.setImageResource(R.drawable.ic_done_send_all_black_18dp);
                } else {
                    messageStatus.setImageResource(R.drawable.ic_schedule_black_18dp);
                }


            } else {
                boolean showDate = false;
                if (oldMessage != null) {
                    Calendar dateMessage = Calendar.getInstance();
                    dateMessage.setTime(msg.getDateSent());
                    Calendar dateOldMessage = Calendar.getInstance();
                    dateOldMessage.setTime(oldMessage.getDateSent());
                    // Incoming grouping also breaks when the previous item is a MessageSeparator,
                    // which the outgoing check does not test.
                    showDate = !oldMessage.isMine() && dateMessage.get(Calendar.YEAR) == dateOldMessage.get(Calendar.YEAR) && dateMessage.get(Calendar.DAY_OF_YEAR) == dateOldMessage.get(Calendar.DAY_OF_YEAR) && !(oldMessage instanceof MessageSeparator);
                }
                if (showDate)
                    bubble.setBackgroundResource(R.drawable.balloon_incoming_normal_ext);
                else
                    bubble.setBackgroundResource(R.drawable.balloon_incoming_normal);

                // A non-empty thumbnail URL is used in place of the full URL for incoming
                // messages.
                if (!AppUtils.isEmpty(msg.getUrlThumb())) {
                    j<ImageView, Drawable> requestManager;
                    Drawable drawable;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        requestManager = c.b.a.c_2.b(MyApplication.getInstance()).a(msg.getUrlThumb()).a(image);

                        requestManager.b();

                        drawable = a_2.c(MyApplication.getInstance(), R.drawable.default_avatar);

                    } else {
                        requestManager = c.b.a.c_2.b(MyApplication.getInstance()).a(msg.getUrlThumb()).a(image);
                        requestManager.b();
                        drawable = a_2.c(MyApplication.getInstance(), R.drawable.default_avatar);
                    }

                    requestManager.a(drawable);
                    // Only a started download shows the bar; every other state, finished included,
                    // shows centerActionLayout.
                    if (msg.isStarted()) {
                        centerActionLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.VISIBLE);
                        loading.setProgress(Long.valueOf(msg.getProgress()).intValue());
                        loading.setIndeterminate(msg.getProgress() <= 0);
                    } else {
                        centerActionLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                } else {
                    j<ImageView, c_2> requestManager;
                    Drawable drawable;
                    if (!AppUtils.isEmpty(msg.getUrl())) {
                        // As in the outgoing branch, a path the file provider refuses is loaded
                        // as it is.
                        k<c_2> requestManager2 = c.b.a.c_2.b(MyApplication.getInstance()).c();
                        try {
                            final Uri uri = FileProvider.a(MyApplication.getInstance().getApplicationContext(), MyApplication.getInstance().getApplicationContext().getPackageName() + ".fileprovider",
                                    new File(msg.getUrl()));
                            requestManager2.a(uri);
                        } catch (Exception e) {
                            // not served by the file provider, use the URL as it is
                            requestManager2.a(msg.getUrl());
                        }
                        requestManager = requestManager2.a(image);

                        requestManager.b();
                        drawable = a_2.c(MyApplication.getInstance(), R.drawable.default_avatar);
                        requestManager.a(drawable);
                    } else {
                        // With neither a thumbnail nor a URL, the default avatar is loaded through
                        // PicassoBigCache instead of the c.b.a.c_2 calls used for files.
                        L requestExit = PicassoBigCache.getInstance().getPicassoBigCache().a(R.drawable.default_avatar);

                        requestExit.c();
                        requestExit.a();
                        requestExit.a(image);

                    }


                    // Without a thumbnail, both overlays are hidden whatever the transfer state.
                    centerActionLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);


                }


            }
        } catch (Exception ex) {
            // Any exception while binding ends here. Views set before the throw keep their new
            // values, and later ones keep what the reused row last showed.
            AppUtils.logException(ex);
        }

    }

    @Override
    public void onClick(View v) {
        // Sends the message from the latest bind, or null if the row is tapped before any bind.
        e_2.a().a(new LaunchDownloadImageEvent(msg));
    }
}
