/*
 * Binds a photo chat message into a list row, loading every picture through PicassoBigCache.
 * bindMessage saves the message in msg for the click handler, formats the sent time and picks the
 * outgoing or incoming balloon by comparing with oldMessage. Outgoing rows then load the local
 * file or a default avatar and show the upload state and a delivery icon. Incoming rows load a
 * thumbnail, blurred on API 16 and later, with download progress, or else the file or avatar with
 * no overlays. A tap passes a LaunchDownloadImageEvent to e_2.a().a, and exceptions during binding
 * go to AppUtils.logException.
 */
package com.mivavan.chat.app.widget.holder;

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
import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.MessageSeparator;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.events.LaunchDownloadImageEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.PicassoBigCache;
import com.mivavan.chat.app.util.blur.BlurTransformation;
import com.squareup.picasso.L;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.e_2;

public class MessageImageHolder extends RecyclerView.x implements View.OnClickListener, MessageHolder {

    /**
     * Built once at class load from the application context's time format and shared by every
     * image holder.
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
     * Set on each bind and read by onClick; null until the first bind.
     */
    private MessageChat msg;

    public MessageImageHolder(View itemView) {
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
        // A throw anywhere below skips the rest of the bind, so later views keep what the reused
        // row last showed.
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
                    // The extended balloon needs an own previous message on the same YEAR and
                    // DAY_OF_YEAR. For example, two own photos sent on day 45 of one year group
                    // together, while a photo on day 46 starts a normal balloon.
                    showDate = oldMessage.isMine() && dateMessage.get(Calendar.YEAR) == dateOldMessage.get(Calendar.YEAR) && dateMessage.get(Calendar.DAY_OF_YEAR) == dateOldMessage.get(Calendar.DAY_OF_YEAR);
                }
                if (showDate)
                    bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal_ext);
                else
                    bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal);
                String urlImage = null;
                // LOCAL
                if (!AppUtils.isEmpty(msg.getUrl())) {
                    try {
                        // The path becomes the Uri returned by FileProvider.a for that file, under
                        // the authority formed from the app's package name plus .fileprovider, and
                        // its string form is passed to PicassoBigCache.
                        final Uri uri = FileProvider.a(MyApplication.getInstance().getApplicationContext(), MyApplication.getInstance().getApplicationContext().getPackageName() + ".fileprovider",
                                new File(msg.getUrl()));
                        urlImage = uri.toString();
                    } catch (Exception e) {
                        // not served by the file provider, use the URL as it is
                        urlImage = msg.getUrl();
                    }
                }

                // When the message has no URL, the default avatar is loaded into the image view.
                if (urlImage != null) {
                    L requestUrl = PicassoBigCache.getInstance().getPicassoBigCache().b(urlImage);
                    requestUrl.c();
                    requestUrl.a();
                    requestUrl.a(image);
                } else {
                    L requestDefault = PicassoBigCache.getInstance().getPicassoBigCache().a(R.drawable.default_avatar);
                    requestDefault.c();
                    requestDefault.a();
                    requestDefault.a(image);
                }


                // Upload state: finished hides both overlays, started shows the progress bar, and
                // anything else shows centerActionLayout.
                if (msg.isFinished()) {
                    loadingLayout.setVisibility(View.GONE);
                    centerActionLayout.setVisibility(View.GONE);
                } else if (msg.isStarted()) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.VISIBLE);
                    centerActionLayout.setVisibility(View.GONE);
                    // The long progress keeps only its low 32 bits as int. A value of 0 or less
                    // makes the bar indeterminate, while 40 gives a determinate bar at 40.
                    loading.setProgress(Long.valueOf(msg.getProgress()).intValue());
                    loading.setIndeterminate(msg.getProgress() <= 0);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    centerActionLayout.setVisibility(View.VISIBLE);
                }

                timeTextView.setText(dateFormat.format(msg.getDateSent()));

                // Runs after the upload block, so a delivered status hides the bar and the action
                // layout even for a message still marked started. Any other status keeps them and
                // shows the schedule icon.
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
                L requestLocal = null;
                boolean showDate = false;
                if (oldMessage != null) {
                    Calendar dateMessage = Calendar.getInstance();
                    dateMessage.setTime(msg.getDateSent());
                    Calendar dateOldMessage = Calendar.getInstance();
                    dateOldMessage.setTime(oldMessage.getDateSent());
                    // Incoming grouping also requires that the previous item is not a
                    // MessageSeparator, so a separator always restarts the normal balloon.
                    showDate = !oldMessage.isMine() && dateMessage.get(Calendar.YEAR) == dateOldMessage.get(Calendar.YEAR) && dateMessage.get(Calendar.DAY_OF_YEAR) == dateOldMessage.get(Calendar.DAY_OF_YEAR) && !(oldMessage instanceof MessageSeparator);
                }
                if (showDate)
                    bubble.setBackgroundResource(R.drawable.balloon_incoming_normal_ext);
                else
                    bubble.setBackgroundResource(R.drawable.balloon_incoming_normal);

                // A non-empty thumbnail URL is used in place of the full URL for incoming
                // messages.
                if (!AppUtils.isEmpty(msg.getUrlThumb())) {
                    // Below API 16 the thumbnail is requested as it is. From API 16 on, a
                    // BlurTransformation built on the application context is added to the request.
                    // Both branches pass R.drawable.default_avatar before binding to image.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        L requestBefore = PicassoBigCache.getInstance().getPicassoBigCache().b(msg.getUrlThumb());
                        requestBefore.c();
                        requestBefore.a();
                        requestBefore.a(R.drawable.default_avatar);
                        requestBefore.a(image);
                    } else {
                        L  requestAfter = PicassoBigCache.getInstance().getPicassoBigCache().b(msg.getUrlThumb());
                        requestAfter.a(new BlurTransformation(MyApplication.getInstance().getApplicationContext()));
                        requestAfter.c();
                        requestAfter.a();
                        requestAfter.a(R.drawable.default_avatar);
                        requestAfter.a(image);
                    }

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
                    // Without a thumbnail the image is the local file through the file provider,
                    // or the default avatar when there is no URL. A refused path is loaded as it
                    // is.
                    if (!AppUtils.isEmpty(msg.getUrl())) {
                        String urlLocal;
                        try {
                            final Uri uri = FileProvider.a(MyApplication.getInstance().getApplicationContext(), MyApplication.getInstance().getApplicationContext().getPackageName() + ".fileprovider",
                                    new File(msg.getUrl()));
                            urlLocal = uri.toString();
                        } catch (Exception e) {
                            // not served by the file provider, use the URL as it is
                            urlLocal = msg.getUrl();
                        }
                        requestLocal = PicassoBigCache.getInstance().getPicassoBigCache().b(urlLocal);
                        requestLocal.c();
                        requestLocal.a();
                        requestLocal.a(image);
                    } else {
                        requestLocal = PicassoBigCache.getInstance().getPicassoBigCache().a(R.drawable.default_avatar);
                        requestLocal.c();
                        requestLocal.a();
                        requestLocal.a(image);
                    }


                    // Without a thumbnail, both overlays are hidden whatever the transfer state.
                    centerActionLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);


                }


            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }

    }

    @Override
    public void onClick(View v) {
        // Sends the message from the latest bind, or null if the row is tapped before any bind.
        e_2.a().a(new LaunchDownloadImageEvent(msg));
    }
}
