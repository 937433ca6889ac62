package com.mivavan.chat.app.widget.holder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.chat.app.MainActivity;
import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.events.TalkClickedEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.PicassoBigCache;
import com.mivavan.chat.app.util.RoundImageTransformation;
import com.mivavan.chat.app.widget.adapter.TalksAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;
import com.vanniktech.emoji.EmojiTextView;

import java.text.DateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Row in the conversation list. bindMessage resets every view because holders are recycled between
 * talks.
 */
public class TalkChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private TalksAdapter adapter;
    private Bundle extras;
    public TextView title,time;
    private LinearLayout rootLayout;
    private ImageView imgProfile,imgSend,imgTypeContent;
    private EmojiTextView subTitle;
    private TextView newMsg;
    /**
     * Static and created by the first holder. One gives the time for today's messages, the other
     * the date for older ones, both in the device's format.
     */
    private static DateFormat dateFormat,dateFormat2;
    private LinearLayout talkSelected;
    private LinearLayout talkFavorite;

    private TypedValue outValue;


    public TalkChatHolder(View v, TalksAdapter adapter,Bundle extras){
        super(v);
        this.adapter = adapter;
        this.extras = extras;
        rootLayout = (LinearLayout) v.findViewById(R.id.layout);
        imgProfile = (ImageView) v.findViewById(R.id.imgProfile);
        title = (TextView) v.findViewById(R.id.title);
        subTitle = v.findViewById(R.id.subTitle);
        time = (TextView) v.findViewById(R.id.time);
        newMsg = (TextView) v.findViewById(R.id.newMsg);
        imgSend = (ImageView) v.findViewById(R.id.imgSend);
        imgTypeContent = (ImageView) v.findViewById(R.id.imgTypeContent);
        talkSelected = (LinearLayout) v.findViewById(R.id.talkSelected);
        talkFavorite = (LinearLayout) v.findViewById(R.id.talkFavorite);
        if(dateFormat==null){
            dateFormat = android.text.format.DateFormat.getTimeFormat(MyApplication.getInstance().getApplicationContext());
            dateFormat2 = android.text.format.DateFormat.getDateFormat(MyApplication.getInstance().getApplicationContext());
        }
        imgProfile.setOnClickListener(this);
        // The avatar and the row share onClick, which tells them apart by view id.
        v.setOnClickListener(this);

    }

    private void initFavorite(TalkChat c){
        talkFavorite.setVisibility(c.isFavorite() ? View.VISIBLE : View.GONE);
    }

    /**
     * A talk with no last message hides every preview view. Otherwise they are shown again, since
     * a recycled row may have hidden them.
     */
    private void initLastMessage(TalkChat c){
        MessageChat mc = c.getLastMessage();
        if(mc!=null){
            imgTypeContent.setVisibility(View.VISIBLE);
            subTitle.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            newMsg.setVisibility(View.VISIBLE);
            initMessageType(mc);
            initMessageStatus(mc);
            if(mc.getDateSent()!=null) {
                // A message on the same day of the year as now shows its time; any other day shows
                // its date.
                int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                Calendar cal = Calendar.getInstance();
                cal.setTime(mc.getDateSent());
                if(nowDay==cal.get(Calendar.DAY_OF_YEAR))time.setText(dateFormat.format(mc.getDateSent()));
                else time.setText(dateFormat2.format(mc.getDateSent()));
            }else time.setText("");
            long nw = c.getNews();
            if(nw>0){
                // Counts above 99 show as "+99", so 150 gives "+99". Zero or less hides the badge.
                newMsg.setText((nw>99) ? "+99" : String.valueOf(nw));
                newMsg.setVisibility(View.VISIBLE);
            }
            else newMsg.setVisibility(View.GONE);
        }else{
            subTitle.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            newMsg.setVisibility(View.GONE);
            imgSend.setVisibility(View.GONE);
            imgTypeContent.setVisibility(View.GONE);
        }
    }

    private void initMessageStatus(MessageChat msg){
        if(msg.isMine()){
            imgSend.setVisibility(View.VISIBLE);
            switch (msg.getStatus()){
                case SENT: imgSend.setImageResource(R.drawable.ic_done_black_18dp); break;
                case OTHER_RECEIVED: imgSend.setImageResource(R.drawable.ic_done_all_black_18dp); break;
                case OTHER_VISUALIZED: imgSend.setImageResource(R.drawable.ic_done_send_all_black_18dp); break;
                default:
                    imgSend.setImageResource(R.drawable.ic_schedule_black_18dp);
            }
        }
        else imgSend.setVisibility(View.GONE);
    }

    /**
     * Image and gif show a fixed label instead of the message body. Audio keeps the body text.
     */
    private void initMessageType(MessageChat msg){
        switch (msg.getType()){
            case IMAGE:
                imgTypeContent.setImageResource(R.drawable.ic_camera_alt_black_24dp);
                subTitle.setText(MyApplication.getInstance().getResources().getText(R.string.image));
                break;
            case GIF:
                imgTypeContent.setImageResource(R.drawable.baseline_photo_black_24);
                subTitle.setText(MyApplication.getInstance().getApplicationContext().getResources().getText(R.string.gif));
                break;
            case AUDIO:
                imgTypeContent.setImageResource(R.drawable.ic_mic_black_24dp);
                subTitle.setText(msg.getMessage());
                break;
            default:
                // This GONE overrides the VISIBLE that initLastMessage set just before calling
                // here.
                imgTypeContent.setVisibility(View.GONE);
                subTitle.setText(msg.getMessage());
        }

    }

    private void initProfileDetail(final TalkChat c){
        title.setText(c.getNick());
        // An empty thumbnail loads the bundled default avatar with the same round transform.
        if(AppUtils.isEmpty(c.getImageProfileThumb())){
            RequestCreator requestCreator = PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.default_avatar_round);
            requestCreator.transform(RoundImageTransformation.getInstance());
            requestCreator.noFade();
            requestCreator.into(imgProfile);
        }else{
            RequestCreator requestCreator = PicassoBigCache.getInstance().getPicassoBigCache().load(c.getImageProfileThumb());
            requestCreator.noFade();
            requestCreator.transform(RoundImageTransformation.getInstance());
            requestCreator.placeholder(R.drawable.default_avatar_round);
            requestCreator.error(R.drawable.default_avatar_round);
            requestCreator.into(imgProfile, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    // Removes the URL from the cache so a later bind fetches it again.
                    PicassoBigCache.getInstance().getPicassoBigCache().invalidate(c.getImageProfileThumb());
                }
            });
        }
    }

    private void initSelectable(TalkChat c){
        // Highlighted only while action mode is on. Selection is keyed by the talk id narrowed to
        // int.
        if(MainActivity.ON_ACTION_MODE && adapter.getSelectedIds().get(Long.valueOf(c.getId()).intValue(),false)){
            talkSelected.setVisibility(View.VISIBLE);
            rootLayout.setBackgroundColor(ContextCompat.getColor(MyApplication.getInstance().getApplicationContext(),R.color.activated_bg));
        }else {
            // Resolved once per holder and reused on later binds.
            if (outValue == null){
                outValue = new TypedValue();
                MyApplication.getInstance().getApplicationContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            }
            talkSelected.setVisibility(View.GONE);
            rootLayout.setBackgroundResource(outValue.resourceId);
        }
    }

    /**
     * Runs after initLastMessage, so the typing label replaces the preview text and hides its
     * icons.
     */
    private void initTyping(TalkChat c){
        if(c.isTyping()){
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(R.string.typing);
            subTitle.setTypeface(Typeface.DEFAULT_BOLD);
            subTitle.setTextColor(ContextCompat.getColor(MyApplication.getInstance().getApplicationContext(),R.color.colorTyping));
            imgSend.setVisibility(View.GONE);
            imgTypeContent.setVisibility(View.GONE);
        }else{
            // Color and typeface must be reset here, or a recycled row keeps the typing style.
            subTitle.setTextColor(ContextCompat.getColor(MyApplication.getInstance().getApplicationContext(),R.color.chatListColor));
            subTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Order matters: initTyping has to follow initLastMessage to override the subtitle and icons.
     */
    public void bindMessage(TalkChat c){
        initProfileDetail(c);
        initLastMessage(c);
        initTyping(c);
        initSelectable(c);
        initFavorite(c);
    }


    @Override
    public void onClick(View v) {
        // Clicks are ignored during action mode.
        if(!MainActivity.ON_ACTION_MODE){
            int pos = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or is not
            // yet laid out.
            if(pos>=0){
                TalkClickedEvent event = new TalkClickedEvent();
                // Without extras, tapping the avatar requests the detail view. With extras, they
                // are forwarded and showDetail keeps its default.
                if(extras==null) event.showDetail = (v.getId() == R.id.imgProfile);
                else event.extras = extras;
                event.clicked = adapter.getTalks().get(pos);
                EventBus.getDefault().post(event);
            }
        }
    }
}
