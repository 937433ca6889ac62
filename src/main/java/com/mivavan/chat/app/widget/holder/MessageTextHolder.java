/*
 * Binds a plain text message row: message text, sent time, and a bubble background chosen by
 * direction. When nextMessage comes from the same side on the same calendar day, the bubble
 * switches to the "_ext" variant. Outgoing rows also show a delivery status icon, and a null
 * nextMessage always gets the plain bubble.
 */
package com.mivavan.chat.app.widget.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.MessageSeparator;
import com.mivavan.chat.app.entity.type.StatusType;
import com.vanniktech.emoji.EmojiTextView;

import java.text.DateFormat;
import java.util.Calendar;

public class MessageTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener,MessageHolder{

    private EmojiTextView messageTextView;
    private TextView timeTextView;
    private ImageView messageStatus;
    private LinearLayout bubble;

    /**
     * Shared by all instances and built once, on the first constructor call, from the device's
     * time format via the application context.
     */
    private static DateFormat dateFormat;

    public MessageTextHolder(View v){
        super(v);
        messageTextView = v.findViewById(R.id.message_text);
        timeTextView = v.findViewById(R.id.time_text);
        messageStatus = v.findViewById(R.id.user_reply_status);
        bubble = v.findViewById(R.id.bubble);
        if(dateFormat==null)
            dateFormat = android.text.format.DateFormat.getTimeFormat(MyApplication.getInstance().getApplicationContext());

    }

    @Override
    public void bindMessage(MessageChat messageChat, MessageChat nextMessage) {
        messageTextView.setText(messageChat.getMessage());
        // Only the time of day is shown, because the date is not part of this format.
        timeTextView.setText(dateFormat.format(messageChat.getDateSent()));
        boolean mine = messageChat.isMine();
        boolean bubbleExt = false;
        if(mine){
            if(nextMessage!=null){
                Calendar today = Calendar.getInstance();
                today.setTime(messageChat.getDateSent());
                Calendar next = Calendar.getInstance();
                next.setTime(nextMessage.getDateSent());
                // Same day means equal YEAR and DAY_OF_YEAR in the default time zone, so 23:59 on
                // 31 December and 00:01 on 1 January differ in YEAR and keep the plain bubble.
                bubbleExt = (nextMessage.isMine() && today.get(Calendar.YEAR) == next.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == next.get(Calendar.DAY_OF_YEAR));
            }
            if(bubbleExt)bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal_ext);
            else bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal);
            if(messageStatus!=null){
                // SENT, OTHER_RECEIVED and OTHER_VISUALIZED get their own icons; every other
                // status falls through to the clock icon.
                if(messageChat.getStatus().equals(StatusType.SENT)) messageStatus.setImageResource(R.drawable.ic_done_black_18dp);
                else if(messageChat.getStatus().equals(StatusType.OTHER_RECEIVED)) messageStatus.setImageResource(R.drawable.ic_done_all_black_18dp);
                else if(messageChat.getStatus().equals(StatusType.OTHER_VISUALIZED)) messageStatus.setImageResource(R.drawable.ic_done_send_all_black_18dp);
                else messageStatus.setImageResource(R.drawable.ic_schedule_black_18dp);

            }
        }else {
            if(nextMessage!=null){
                Calendar today = Calendar.getInstance();
                today.setTime(messageChat.getDateSent());
                Calendar next = Calendar.getInstance();
                next.setTime(nextMessage.getDateSent());
                // Incoming rows add one more condition: a MessageSeparator as the next message
                // never extends the bubble.
                bubbleExt = (!nextMessage.isMine() && today.get(Calendar.YEAR) == next.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == next.get(Calendar.DAY_OF_YEAR)) && (!(nextMessage instanceof MessageSeparator));
            }
            if(bubbleExt)bubble.setBackgroundResource(R.drawable.balloon_incoming_normal_ext);
            else bubble.setBackgroundResource(R.drawable.balloon_incoming_normal);
        }
    }

    /**
     * Does nothing; the constructor registers no click listener on the view.
     */
    @Override
    public void onClick(View view) {

    }
}
