/*
 * Binds an audio chat message into a list row. bindMessage stores the message in audio and sets
 * the seek bar, transfer controls, time labels, balloon shape and delivery icon from it. The
 * constructor's listeners read that same audio field, so they act on whatever message was bound
 * last. The seek and play listeners do nothing before the first bind. Releasing the seek bar
 * writes the position back into the message and hands a SeekToEvent to e_2.a().a, the play button
 * hands over a StartPlayEvent, and retry either resends an outgoing clip or restarts the download
 * of an incoming one.
 */
package com.mivavan.chat.app.widget.holder;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.controller.MessageController;
import com.mivavan.chat.app.controller.TalkController;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.MessageSeparator;
import com.mivavan.chat.app.entity.SeekToEvent;
import com.mivavan.chat.app.entity.StartPlayEvent;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.task.DownloadAudioTask;
import com.mivavan.chat.app.util.AppUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.e_2;

public class MessageAudioHolder extends RecyclerView.x implements MessageHolder {
    /**
     * Built once when the class loads, from the application context's time format, and shared by
     * every audio holder; it formats only the sent time.
     */
    private static java.text.DateFormat dateFormat = DateFormat.getTimeFormat(MyApplication.getInstance().getApplicationContext());
    private TextView timeTextView;
    private ImageView messageStatus;
    private View bubble;
    private ImageButton imageButtonPlay;
    private ImageButton imageButtonRetry;
    private ProgressBar loading;
    private TextView textViewSeconds;
    private SeekBar seekBarPlay;
    /**
     * Message from the latest bindMessage call; null until then, and replaced on each rebind when
     * the row is reused.
     */
    private MessageChat audio;

    public MessageAudioHolder(View itemView) {
        super(itemView);

        loading = (ProgressBar) itemView
                .findViewById(R.id.progressBarDownload);
        timeTextView = (TextView) itemView
                .findViewById(R.id.time_text);
        messageStatus = (ImageView) itemView
                .findViewById(R.id.user_reply_status);
        imageButtonPlay = (ImageButton) itemView.findViewById(R.id.imageButtonPlay);
        imageButtonRetry = (ImageButton) itemView.findViewById(R.id.imageButtonRetry);
        textViewSeconds = (TextView) itemView.findViewById(R.id.textViewSeconds);
        seekBarPlay = (SeekBar) itemView.findViewById(R.id.seekBarPlay);
        bubble = itemView.findViewById(R.id.bubble);

        // Only the release of a drag acts; intermediate progress changes are ignored, so one
        // SeekToEvent goes out per drag.
        seekBarPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (audio != null) {
                    // The position is stored in the message first, so a later bindMessage, which
                    // sets the bar from getStartTime, puts the thumb back where the user let go.
                    audio.setStartTime(seekBar.getProgress());
                    e_2.a().a(new SeekToEvent(seekBar.getProgress(), audio));
                }
            }
        });


        imageButtonPlay.setOnClickListener(v -> {
            if (audio != null) {
                e_2.a().a(new StartPlayEvent(audio));
            }
        });

        imageButtonRetry.setOnClickListener(v -> {
            // For an own message, retry sends the clip again to the talk found by the message's
            // talk id, and any exception is only logged under the tag AudioHolder; other messages
            // restart their download through DownloadAudioTask.
            if (audio.isMine()) {
                try {
                    MessageController.getInstance().sendAudio(audio, TalkController.getInstance().getTalk(audio.getIdTalk()));
                } catch (Exception e) {
                    Log.e("AudioHolder", e.getMessage(), e);
                }
            } else {
                DownloadAudioTask.startDownload(audio);

            }
        });
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void bindMessage(final MessageChat msg, final MessageChat oldMessage) {
        audio = msg;
        // The range is the clip length from getSeconds and the position is the stored start time,
        // so a reused row shows this message's position, not the previous one's.
        seekBarPlay.setMax(msg.getSeconds());
        seekBarPlay.setProgress((int) msg.getStartTime());

        // Transfer state picks the control: finished shows play, started shows only an
        // indeterminate spinner, failed shows retry, and any other state shows play.
        if (msg.isFinished()) {
            loading.setVisibility(View.GONE);
            imageButtonPlay.setVisibility(View.VISIBLE);
            imageButtonRetry.setVisibility(View.GONE);
        } else if (msg.isStarted()) {
            loading.setVisibility(View.VISIBLE);
            imageButtonPlay.setVisibility(View.GONE);
            imageButtonRetry.setVisibility(View.GONE);
            loading.setIndeterminate(true);
        } else {
            loading.setVisibility(View.GONE);
            if (msg.isFailed()) {
                imageButtonPlay.setVisibility(View.GONE);
                imageButtonRetry.setVisibility(View.VISIBLE);
            } else {
                imageButtonPlay.setVisibility(View.VISIBLE);
                imageButtonRetry.setVisibility(View.GONE);
            }
        }

        if (msg.isPlaying()) {
            // getStartTime is read as milliseconds: 75000 gives 1 minute and 75 − 60 = 15 seconds,
            // shown as 01:15.
            textViewSeconds.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes((long) msg.getStartTime()),
                    TimeUnit.MILLISECONDS.toSeconds((long) msg.getStartTime()) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) msg.getStartTime()))));
            imageButtonPlay.setImageResource(R.drawable.ic_pause_black_24dp);
        } else {
            // When not playing, the label shows the full length through
            // AppUtils.getDateFromSeconds and the button shows the play icon.
            textViewSeconds.setText(AppUtils.getDateFromSeconds(msg.getSeconds()));
            imageButtonPlay.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
        timeTextView.setText(dateFormat.format(msg.getDateSent()));

        if (msg.isMine()) {
            // a message following one from the same side on the same day gets the extended balloon
            boolean showDate = false;
            if (oldMessage != null) {
                Calendar dateMessage = Calendar.getInstance();
                dateMessage.setTime(msg.getDateSent());
                Calendar dateOldMessage = Calendar.getInstance();
                dateOldMessage.setTime(oldMessage.getDateSent());
                // Same day means equal YEAR and DAY_OF_YEAR in the default calendar, so a message
                // on the first day of a year after one on the last day of the year before differs
                // in year and gets the normal balloon.
                showDate = oldMessage.isMine() && dateMessage.get(Calendar.YEAR) == dateOldMessage.get(Calendar.YEAR) && dateMessage.get(Calendar.DAY_OF_YEAR) == dateOldMessage.get(Calendar.DAY_OF_YEAR);
            }
            if (showDate)
                bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal_ext);
            else
                bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal);

            // Runs after the transfer block, so SENT, OTHER_RECEIVED and OTHER_VISUALIZED hide the
            // spinner even for a clip still marked started; any other status leaves the spinner as
            // set above and shows the schedule icon.
            if (msg.getStatus().equals(StatusType.SENT)) {
                loading.setVisibility(View.GONE);
                messageStatus.setImageResource(R.drawable.ic_done_black_18dp);
            } else if (msg.getStatus().equals(StatusType.OTHER_RECEIVED)) {
                loading.setVisibility(View.GONE);
                messageStatus.setImageResource(R.drawable.ic_done_all_black_18dp);
            } else if (msg.getStatus().equals(StatusType.OTHER_VISUALIZED)) {
                loading.setVisibility(View.GONE);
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
                // Incoming rows also need the previous item not to be a MessageSeparator, so the
                // first message after a separator starts a new normal balloon.
                showDate = !oldMessage.isMine() && dateMessage.get(Calendar.YEAR) == dateOldMessage.get(Calendar.YEAR) && dateMessage.get(Calendar.DAY_OF_YEAR) == dateOldMessage.get(Calendar.DAY_OF_YEAR) && !(oldMessage instanceof MessageSeparator);
            }
            if (showDate)
                bubble.setBackgroundResource(R.drawable.balloon_incoming_normal_ext);
            else
                bubble.setBackgroundResource(R.drawable.balloon_incoming_normal);
        }
    }
}
