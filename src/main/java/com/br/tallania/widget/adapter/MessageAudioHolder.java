/*
 * Binds one audio chat message to a recycled row: a seek bar sized to the clip, a play/pause
 * button, a retry button, a spinner, elapsed or total time, the sent time and, for own messages, a
 * delivery icon. The transfer state decides which of spinner, play and retry is visible. Playback
 * goes through the owning MessageRecyclerViewAdapter: play calls startPlay with this holder, and
 * releasing the seek bar stores the new position in the message and then calls seekTo. Retry
 * resends an own message through MessageController or downloads a received one again. The bubble
 * switches to a continuation shape when the previous message has the same sender side and calendar
 * day.
 */
package com.br.tallania.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.br.tallania.ChatActivity;
import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.controller.MessageController;
import com.br.tallania.controller.TalkController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.MessageSeparator;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.util.AppUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class MessageAudioHolder extends RecyclerView.ViewHolder implements View.OnClickListener, MessageHolder {

    /**
     * Shared by every instance and built once when the class loads, so it keeps the time format
     * setting that was in effect at that moment.
     */
    private static java.text.DateFormat dateFormat = DateFormat.getTimeFormat(MyApplication.getAppContext());
    private MessageRecyclerViewAdapter adapter;

    private TextView timeTextView;
    private ImageView messageStatus;
    private ImageButton imageButtonPlay;
    private ImageButton imageButtonRetry;
    private TextView textViewSeconds;
    private ProgressBar loading;
    public SeekBar seekBarPlay;
    private View bubble;

    public MessageAudioHolder(View view, MessageRecyclerViewAdapter adapter) {
        super(view);
        this.adapter = adapter;

        loading = (ProgressBar) view.findViewById(R.id.progressBarDownload);
        timeTextView = (TextView) view.findViewById(R.id.time_text);
        messageStatus = (ImageView) view.findViewById(R.id.user_reply_status);
        imageButtonPlay = (ImageButton) view.findViewById(R.id.imageButtonPlay);
        imageButtonRetry = (ImageButton) view.findViewById(R.id.imageButtonRetry);
        textViewSeconds = (TextView) view.findViewById(R.id.textViewSeconds);
        seekBarPlay = (SeekBar) view.findViewById(R.id.seekBarPlay);

        bubble = view.findViewById(R.id.bubble);

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Every listener is rebuilt around the current message on each bind, so a recycled row never
     * acts on the message it showed before.
     */
    public void bindMessage(final MessageChat img, MessageChat previousMessage) {

        final boolean isGroupMessagePrevious;

        // The seek bar works in milliseconds: a 75-second clip gives a max of 75000, and progress
        // is the stored start time in the same unit.
        seekBarPlay.setMax((int) TimeUnit.SECONDS.toMillis(img.getSeconds()));
        seekBarPlay.setProgress((int) img.getStartTime());
        seekBarPlay.setOnSeekBarChangeListener(new SeekBarChange(img));
        imageButtonPlay.setOnClickListener(new PlayClick(img));

        // Own audio is resent with its talk, looked up by id, and any failure is logged rather
        // than thrown; received audio is downloaded again.
        imageButtonRetry.setOnClickListener((View v) -> {
            if (img.isMine()) {
                try {
                    MessageController.getInstance().sendAudio(img, TalkController.getInstance().getTalk(img.getIdTalk()));
                } catch (Exception e) {
                    Log.e("AudioHolder", e.getMessage(), e);
                }
            } else {
                MessageController.getInstance().downloadAudio(img);
            }
        });

        // Every branch sets all three controls, because the row may be recycled from another
        // state. Finished shows play, started shows an indeterminate spinner, failed shows retry,
        // and any other state shows play.
        if (img.isFinished()) {
            loading.setVisibility(View.GONE);
            imageButtonPlay.setVisibility(View.VISIBLE);
            imageButtonRetry.setVisibility(View.GONE);
        } else {
            if (img.isStarted()) {
                loading.setVisibility(View.VISIBLE);
                imageButtonPlay.setVisibility(View.GONE);
                imageButtonRetry.setVisibility(View.GONE);
                loading.setIndeterminate(true);
            } else if (img.isFailed()) {
                loading.setVisibility(View.GONE);
                imageButtonPlay.setVisibility(View.GONE);
                imageButtonRetry.setVisibility(View.VISIBLE);
            } else {
                loading.setVisibility(View.GONE);
                imageButtonPlay.setVisibility(View.VISIBLE);
                imageButtonRetry.setVisibility(View.GONE);
            }
        }

        // While playing, the label shows elapsed time as mm:ss: a start time of 75500 ms gives 1
        // minute and 75 - 60 = 15 seconds, so "01:15". Otherwise it shows the clip length from
        // getSeconds with the play icon.
        if (img.isPlaying()) {
            textViewSeconds.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes((long) img.getStartTime()),
                    TimeUnit.MILLISECONDS.toSeconds((long) img.getStartTime()) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) img.getStartTime()))));
            imageButtonPlay.setImageResource(R.drawable.ic_pause_black_24dp);
        } else {

            textViewSeconds.setText(AppUtils.getDateFromSeconds(img.getSeconds()));
            imageButtonPlay.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }

        timeTextView.setText(dateFormat.format(img.getDateSent()));

        // Own messages use the continuation ("_ext") bubble when the previous row is also own and
        // has the same day of the same year.
        if (img.isMine()) {

            if (previousMessage != null) {
                Calendar mensagem_calendario = Calendar.getInstance();
                mensagem_calendario.setTime(img.getDateSent());
                Calendar mensagem_anterior_calendario = Calendar.getInstance();
                mensagem_anterior_calendario.setTime(previousMessage.getDateSent());
                // Calendar fields use the default time zone, so messages sent at 23:59 and 00:01
                // get different DAY_OF_YEAR values and do not group.
                isGroupMessagePrevious = previousMessage.isMine() && mensagem_calendario.get(Calendar.YEAR) == mensagem_anterior_calendario.get(Calendar.YEAR) && mensagem_calendario.get(Calendar.DAY_OF_YEAR) == mensagem_anterior_calendario.get(Calendar.DAY_OF_YEAR);
            } else {

                isGroupMessagePrevious = false;
            }

            if (isGroupMessagePrevious) {
                bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal_ext);
            } else {
                bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal);
            }

            // getStatus must be non-null here. SENT shows one tick, OTHER_RECEIVED a double tick
            // and OTHER_VISUALIZED the viewed icon, and each of these hides the spinner; any other
            // status shows the clock and leaves the spinner as the transfer state set it.
            if (img.getStatus().equals(StatusType.SENT)) {
                loading.setVisibility(View.GONE);
                messageStatus.setImageResource(R.drawable.ic_done_black_18dp);
            } else if (img.getStatus().equals(StatusType.OTHER_RECEIVED)) {
                loading.setVisibility(View.GONE);
                messageStatus.setImageResource(R.drawable.ic_done_all_black_18dp);
            } else if (img.getStatus().equals(StatusType.OTHER_VISUALIZED)) {
                loading.setVisibility(View.GONE);
                messageStatus.setImageResource(R.drawable.ic_done_send_all_black_18dp);
            } else {
                messageStatus.setImageResource(R.drawable.ic_schedule_black_18dp);
            }
        } else {
            if (previousMessage != null) {
                Calendar mensagem_calendario = Calendar.getInstance();
                mensagem_calendario.setTime(img.getDateSent());
                Calendar mensagem_anterior_calendario = Calendar.getInstance();
                mensagem_anterior_calendario.setTime(previousMessage.getDateSent());
                // For received messages, grouping also stops after a MessageSeparator, a check the
                // own-message branch does not make.
                isGroupMessagePrevious = !previousMessage.isMine()
                        && mensagem_calendario.get(Calendar.YEAR) == mensagem_anterior_calendario.get(Calendar.YEAR) && mensagem_calendario.get(Calendar.DAY_OF_YEAR) == mensagem_anterior_calendario.get(Calendar.DAY_OF_YEAR)
                        && !(previousMessage instanceof MessageSeparator);
            } else {
                isGroupMessagePrevious = false;
            }

            if (isGroupMessagePrevious) {
                bubble.setBackgroundResource(R.drawable.balloon_incoming_normal_ext);
            } else {
                bubble.setBackgroundResource(R.drawable.balloon_incoming_normal);
            }
        }
    }


    /**
     * Only the release of the thumb has an effect. On stop, the position in milliseconds is
     * written to the message before the adapter seeks, so the adapter reads the new start time.
     */
    class SeekBarChange implements SeekBar.OnSeekBarChangeListener {

        MessageChat message;

        public SeekBarChange(MessageChat message) {
            this.message = message;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            message.setStartTime(seekBar.getProgress());
            adapter.seekTo(message);
        }
    }

    /**
     * Taps are ignored while ChatActivity.ON_ACTION_MODE is set, so selecting rows does not start
     * playback; otherwise the message and this holder go to the adapter.
     */
    class PlayClick implements View.OnClickListener {
        MessageChat message;

        public PlayClick(MessageChat message) {
            this.message = message;
        }

        @Override
        public void onClick(View view) {
            if (!ChatActivity.ON_ACTION_MODE) {
                adapter.startPlay(message, MessageAudioHolder.this);
            }
        }
    }
}
