/*
 * Binds a text chat row by setting the text and send time, then picking the bubble background. The
 * extended "ext" balloon is used when the row above is from the same side and was sent on the same
 * calendar day. Outgoing rows also get a delivery-status icon.
 */
package com.br.tallania.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.MessageSeparator;
import com.br.tallania.entity.type.StatusType;
import com.vanniktech.emoji.EmojiTextView;

import java.util.Calendar;

public class MessageTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener, MessageHolder {

    private LinearLayout bubble;
    private EmojiTextView messageTextView;
    private TextView timeTextView;
    private ImageView messageStatus;
    /**
     * Built once from the application context using the device's time format, and shared by every
     * holder.
     */
    private static java.text.DateFormat dateFormat = DateFormat.getTimeFormat(MyApplication.getAppContext());

    public MessageTextHolder(View view) {
        super(view);
        messageTextView = (EmojiTextView) view.findViewById(R.id.message_text);
        timeTextView = (TextView) view.findViewById(R.id.time_text);
        messageStatus = (ImageView) view.findViewById(R.id.user_reply_status);
        bubble = (LinearLayout) view.findViewById(R.id.bubble);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindMessage(final MessageChat message, MessageChat previousMessage) {

        messageTextView.setText(message.getMessage());
        timeTextView.setText(dateFormat.format(message.getDateSent()));

        if (message.isMine()) {

            // The "ext" balloon joins this bubble to the one above. That happens when the previous
            // message is also outgoing and sent on the same day of the same year.
            boolean unifyBackground = false;

            // Year and day-of-year must both match. A previous message from 31 Dec 23:50 and this
            // one from 1 Jan 00:05 differ in both, so the normal balloon is used; day 40 of two
            // different years is not merged either.
            if (previousMessage != null) {
                Calendar message1 = Calendar.getInstance();
                message1.setTime(message.getDateSent());

                Calendar message2 = Calendar.getInstance();
                message2.setTime(previousMessage.getDateSent());
                unifyBackground = (previousMessage.isMine() &&
                        (message1.get(Calendar.YEAR) == message2.get(Calendar.YEAR)) &&
                        (message1.get(Calendar.DAY_OF_YEAR) == message2.get(Calendar.DAY_OF_YEAR)));

            }

            if(unifyBackground) {
                bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal_ext);
            }else {
                bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal);
            }

            // The status view is looked up by id and may be absent from the layout, in which case
            // no icon is set.
            if (messageStatus != null) {

                // SENT shows the single check, OTHER_RECEIVED the double check and
                // OTHER_VISUALIZED its own icon; every other status falls through to the schedule
                // icon.
                if (message.getStatus().equals(StatusType.SENT)) {
                    messageStatus.setImageResource(R.drawable.ic_done_black_18dp);
                } else if (message.getStatus().equals(StatusType.OTHER_RECEIVED)) {
                    messageStatus.setImageResource(R.drawable.ic_done_all_black_18dp);
                } else if (message.getStatus().equals(StatusType.OTHER_VISUALIZED)) {
                    messageStatus.setImageResource(R.drawable.ic_done_send_all_black_18dp);
                } else {
                    messageStatus.setImageResource(R.drawable.ic_schedule_black_18dp);
                }
            }

        } else {

            boolean unifyBackground = false;

            if (previousMessage != null) {
                Calendar message1 = Calendar.getInstance();
                message1.setTime(message.getDateSent());

                Calendar message2 = Calendar.getInstance();
                message2.setTime(previousMessage.getDateSent());
                // Incoming bubbles additionally refuse to merge when the row above is a separator,
                // so the first message after a divider always starts a fresh balloon.
                unifyBackground = (!previousMessage.isMine() &&
                    (message1.get(Calendar.YEAR) == message2.get(Calendar.YEAR)) &&
                    (message1.get(Calendar.DAY_OF_YEAR) == message2.get(Calendar.DAY_OF_YEAR)) && !(previousMessage instanceof MessageSeparator));

            }

            if(unifyBackground) {
                bubble.setBackgroundResource(R.drawable.balloon_incoming_normal_ext);
            }else {
                bubble.setBackgroundResource(R.drawable.balloon_incoming_normal);
            }
        }

    }


}
