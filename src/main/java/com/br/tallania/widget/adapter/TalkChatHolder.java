/*
 * Renders one row of a conversation list: the profile picture, nick, a preview of the last message
 * with a type icon, its delivery status, time and unread count, a typing indicator, and the
 * selection, favorite and evaluation markers. TalksAdapter creates each holder and passes itself
 * and optional extras. bindMessage reads a TalkChat together with the adapter's selection array.
 * onClick reads the adapter's list at the holder's current position and posts a TalkClickedEvent
 * on the default EventBus. The date formats and the blur-and-round transformation list are static,
 * so every holder shares them.
 */
package com.br.tallania.widget.adapter;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.br.tallania.MainActivity;
import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.TypingController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.type.MessageType;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.events.TalkClickedEvent;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.PicassoBigCache;
import com.br.tallania.util.RoundImageTransformation;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Transformation;
import com.vanniktech.emoji.EmojiTextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class TalkChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    /**
     * Time-only format that follows the app context's locale and 12/24-hour setting. dateFormat2
     * is the date-only counterpart. Both are created lazily by the first constructor call.
     */
    private static DateFormat dateFormat;
    private static DateFormat dateFormat2;

    public ImageView imgProfile;
    public ImageView imgSend;
    public ImageView imgTypeContent;
    public TextView title;
    public EmojiTextView subTitle;
    public TextView time;
    public TextView newMsg;
    public LinearLayout talkSelected;
    public LinearLayout talkFavorite;
    public LinearLayout talkNeedEval;
    public ImageView imgChatBlock;

    /**
     * Overwritten with the thumbnail path on every bind, so it always refers to the talk most
     * recently bound to this holder.
     */
    public String imagePath;

    /**
     * Applied in list order, blur first and then the round crop, to pictures of talks awaiting
     * evaluation. It is filled once, when the class is loaded, using the application context.
     */
    private static List<Transformation> transformationList = new ArrayList<>();

    static {
        transformationList.add(new BlurTransformation(MyApplication.getAppContext()));
        transformationList.add(RoundImageTransformation.getInstance());
    }

    private TalksAdapter adapter;
    private Bundle extras;
    /**
     * Registers this holder as the listener on both the profile image and the whole row, so
     * onClick can tell them apart by view id.
     */
    public TalkChatHolder(View view, TalksAdapter adapter, Bundle extras) {
        super(view);
        this.adapter = adapter;
        this.extras = extras;
        imgProfile = (ImageView) view.findViewById(R.id.roundedImageView);
        imgChatBlock =(ImageView) view.findViewById(R.id.blockChatImg);
        this.title = (TextView) view.findViewById(R.id.textViewTitulo);
        this.subTitle = (EmojiTextView)  view.findViewById(R.id.textViewSubTitulo);
        this.time = (TextView)  view.findViewById(R.id.textViewTime);
        this.newMsg = (TextView)  view.findViewById(R.id.textViewNewMsg);
        this.imgSend = (ImageView)  view.findViewById(R.id.imgEnvio);
        this.imgTypeContent = (ImageView) view.findViewById(R.id.imgTypeContent);
        this.talkSelected = (LinearLayout) view.findViewById(R.id.talkSelected);
        this.talkFavorite = (LinearLayout) view.findViewById(R.id.talkFavorite);
        this.talkNeedEval = (LinearLayout) view.findViewById(R.id.talkNeedEval);
        // Both formats are assigned together, so checking only dateFormat is enough to know
        // whether both exist.
        if (dateFormat == null) {
            dateFormat = android.text.format.DateFormat.getTimeFormat(MyApplication.getAppContext());
            dateFormat2 = android.text.format.DateFormat.getDateFormat(MyApplication.getAppContext());
        }
        imgProfile.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    /**
     * Visibilities are reset at the start because holders are recycled and a previous bind may
     * have hidden these views.
     */
    public void bindMessage(final TalkChat c)
    {
        subTitle.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        newMsg.setVisibility(View.VISIBLE);
        imagePath = c.getImageProfileThumb();
        // Picks one of three picture paths. If there is a thumbnail and either the talk needs no
        // evaluation or the config does not ask to wait, a plain round image loads. If it needs
        // evaluation under that config, the second branch blurs it on API 16 or later. An empty
        // thumbnail, or an older API, falls through to the default avatar.
        if(!AppUtils.isEmpty(c.getImageProfileThumb()) && !(c.isNeedEval() && ConfigController.getInstance().needWaitEvalProfile()))
        {
            PicassoBigCache.getInstance().getPicassoBigCache()
                    .load(c.getImageProfileThumb())
                    .fit().transform(RoundImageTransformation.getInstance())
                    .placeholder(R.drawable.default_avatar_round)
                    .error(R.drawable.default_avatar_round)
                    .into(imgProfile, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // Invalidates the URL in Picasso's cache after a failed load, so the
                            // next bind fetches it again.
                            PicassoBigCache.getInstance().getPicassoBigCache()
                                    .invalidate(c.getImageProfileThumb());
                        }
                    });
        }
        else if(c.isNeedEval() && !AppUtils.isEmpty(c.getImageProfileThumb()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            PicassoBigCache.getInstance().getPicassoBigCache()
                    .load(c.getImageProfileThumb())
                    .transform(transformationList)
                    .error(R.drawable.default_avatar_round)
                            .placeholder(R.drawable.default_avatar_round)
                            .into(imgProfile, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    PicassoBigCache.getInstance().getPicassoBigCache()
                                            .invalidate(c.getImageProfileThumb());
                                }
                            });
        }
        else
        {
            PicassoBigCache
                    .getInstance()
                    .getPicassoBigCache()
                    .load(R.drawable.default_avatar_round)
                    .transform(RoundImageTransformation.getInstance())
                    .fit()
                    .into(imgProfile);
        }
        // Shown again here because the plain-text branch and the no-message branch below hide it.
        imgTypeContent.setVisibility(View.VISIBLE);
        title.setText(c.getNick());

        MessageChat msg = c.getLastMessage();
        if(msg != null)
        {
            // Image messages show a localized label instead of their text. Audio messages keep
            // their text but get a microphone icon.
            if(msg.getType() == MessageType.IMAGE) {
                imgTypeContent.setImageResource(R.drawable.ic_camera_alt_black_24dp);
                subTitle.setText(MyApplication.getAppContext().getResources().getText(R.string.image));
            }
            else  if(msg.getType() == MessageType.AUDIO) {
                imgTypeContent.setImageResource(R.drawable.ic_mic_black_24dp);
                subTitle.setText(msg.getMessage());
            }
            else
            {
                imgTypeContent.setVisibility(View.GONE);
                subTitle.setText(msg.getMessage());
            }

            // Status icons run from clock (SEND) to single check (SENT), double check
            // (OTHER_RECEIVED) and a separate double-check icon (OTHER_VISUALIZED).
            if (msg.isMine()) {
                imgSend.setVisibility(View.VISIBLE);
                if (msg.getStatus().equals(StatusType.SEND)) {
                    imgSend.setImageResource(R.drawable.ic_schedule_black_18dp);
                } else if (msg.getStatus().equals(StatusType.SENT)) {
                    imgSend.setImageResource(R.drawable.ic_done_black_18dp);
                } else if (msg.getStatus().equals(StatusType.OTHER_RECEIVED)) {
                    imgSend.setImageResource(R.drawable.ic_done_all_black_18dp);
                } else if (msg.getStatus().equals(StatusType.OTHER_VISUALIZED)) {
                    imgSend.setImageResource(R.drawable.ic_done_send_all_black_18dp);
                }
            } else {
                imgSend.setVisibility(View.GONE);
            }

            // The year check matters because day-of-year alone would match the same date in an
            // earlier year. A message from 14:05 today shows only the time, while one from
            // yesterday shows the date.
            if (msg.getDateSent() != null) {
                Calendar now = Calendar.getInstance();
                int currentDay = now.get(Calendar.DAY_OF_YEAR);
                Calendar sentCalendar = Calendar.getInstance();
                sentCalendar.setTime(msg.getDateSent());
                int msgDay = sentCalendar.get(Calendar.DAY_OF_YEAR);

                // Messages sent today show only the time, older ones the date
                if (currentDay == msgDay && now.get(Calendar.YEAR) == sentCalendar.get(Calendar.YEAR)) {
                    time.setText(dateFormat.format(msg.getDateSent()));
                } else {
                    time.setText(dateFormat2.format(msg.getDateSent()));
                }
            } else {
                time.setText("");
            }

            // A count of zero or less hides the badge entirely.
            long newMessages = c.getNews();
            if (newMessages > 0) {
                newMsg.setText(String.valueOf(newMessages));
                newMsg.setVisibility(View.VISIBLE);
            } else {
                newMsg.setVisibility(View.GONE);
            }
        }
        else {
            // With no last message, only the title and picture stay on screen.
            subTitle.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            newMsg.setVisibility(View.GONE);
            imgSend.setVisibility(View.GONE);
            imgTypeContent.setVisibility(View.GONE);
        }

        // Typing state replaces the preview that was just set. The else branch restores the normal
        // color and typeface, because a recycled holder may still carry the bold typing style.
        if (TypingController.getInstance().isTyping(c.getIdProfile())) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(R.string.typing);
            subTitle.setTypeface(Typeface.DEFAULT_BOLD);
            subTitle.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.colorTyping));
            imgSend.setVisibility(View.GONE);
            imgTypeContent.setVisibility(View.GONE);
        } else {
            subTitle.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.chatListColor));
            subTitle.setTypeface(Typeface.DEFAULT);
        }

        // The talk id is truncated to int the same way TalksAdapter.toggleSelection stores it, so
        // lookups here and there agree.
        int index = Long.valueOf(c.getId()).intValue();
        if (this.adapter.getSelectedIds().get(index, false))
        {
            talkSelected.setVisibility(View.VISIBLE);
        }
        else {
            talkSelected.setVisibility(View.GONE);
        }

        if (c.isFavorite())
        {
            talkFavorite.setVisibility(View.VISIBLE);
        }
        else
        {
            talkFavorite.setVisibility(View.GONE);
        }

        // Same condition that keeps the first picture branch from loading an unblurred image.
        if (c.isNeedEval() && ConfigController.getInstance().needWaitEvalProfile())
        {
            talkNeedEval.setVisibility(View.VISIBLE);
        }
        else
        {
            talkNeedEval.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing while MainActivity.ON_ACTION_MODE is set. A negative position means the holder
     * has no current adapter position, so no event is sent. Without extras, showDetail is true
     * only when the profile image was tapped. With extras, they are forwarded and showDetail is
     * left unset.
     */
    @Override
    public void onClick(View view) {
        //Verificando se em modo de acao
        if(!MainActivity.ON_ACTION_MODE) {
            final int position = getAdapterPosition();

            if (position >= 0) {
                TalkClickedEvent talkClicked = new TalkClickedEvent();
                if (extras == null) {
                    talkClicked.showDetail = view.getId() == R.id.roundedImageView;
                } else {
                    talkClicked.extras = extras;
                }
                talkClicked.clicked = adapter.getTalks().get(position);
                EventBus.getDefault().post(talkClicked);
            }
        }
    }
}
