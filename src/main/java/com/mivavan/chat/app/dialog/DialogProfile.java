/*
 * Builds an info dialog for one TalkChat with the nickname, the gender and age, an evaluation
 * marker, and a square image pager sized to the shorter screen side. An overflow menu offers a
 * report action, which opens ReportProfileDialog with an item preselected and forwards the chosen
 * server id to ReportProfileController with this talk. Any exception while building is logged and
 * null is returned instead of a dialog.
 */
package com.mivavan.chat.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.n;
import androidx.appcompat.widget.Y;
import androidx.viewpager.widget.ViewPager;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.controller.ReportProfileController;
import com.mivavan.chat.app.entity.ImageProfile;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.profileimages.ImageGallery;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.widget.adapter.SlidingImageAdapter;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

public class DialogProfile extends BaseDialog {

    private TalkChat talkChat;

    public DialogProfile(Context context, CallbackDialog callback, TalkChat talk) {
        super(context, null, callback);
        this.talkChat = talk;
    }

    /**
     * The callback drops the choice if talkChat is null; otherwise it queues a report tagged
     * PROFILE_DIALOG with the selected server id.
     */
    private void dialogReport() {

        ReportProfileDialog contact = new ReportProfileDialog(context, null, findData -> {
            int serverId = (Integer) findData[0];
            if (talkChat == null) {
                return;
            }
            ReportProfileController.getInstance().addExecutor(serverId, "PROFILE_DIALOG", talkChat, true);
        });
        // onCreateDialog must run before select, because it creates the adapter that select
        // updates.
        contact.onCreateDialog();
        contact.select(1);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog() {

        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_info_perfil, null);

            n.a_2 builder = new n.a_2(context);

            builder.b(view);

            ImageButton morePopButton = view.findViewById(R.id.btn_more);
            morePopButton.setOnClickListener(view1 -> {

                // The popup menu is rebuilt on every click, and only the report item acts,
                // although every item click returns true.
                Y menu = new Y(context, morePopButton);
                menu.b().inflate(R.menu.info_profile, menu.a());
                menu.a(item -> {
                    if (item.getItemId() == R.id.action_report) {
                        dialogReport();
                    }
                    return true;
                });
                menu.c();
            });

            EmojiTextView nickname = view.findViewById(R.id.nickname);
            nickname.setText(talkChat.getNick());

            TextView age = view.findViewById(R.id.age);
            LinearLayout needEval = view.findViewById(R.id.needEval);
            needEval.setVisibility(talkChat.isNeedEval()
                    ? View.VISIBLE
                    : View.GONE);

            // Only a gender of H, in any letter case, gives the man label; null or any other value
            // falls back to woman. For example, H and 25 give the man label followed by ", 25".
            age.setText(talkChat.getGender() != null && talkChat.getGender().equalsIgnoreCase("H")
                    ? context.getText(R.string.man) + ", " + talkChat.getAge()
                    : context.getText(R.string.woman) + ", " + talkChat.getAge());

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            // Without a WindowManager the metrics keep their initial values, so the sizes below
            // are not taken from the screen.
            if (wm != null) {

                wm.getDefaultDisplay().getMetrics(displaymetrics);
            }

            int w = displaymetrics.widthPixels;
            int h = displaymetrics.heightPixels;

            // square side: the smaller screen dimension
            int heigth = w;
            // For example, a 1080x1920 screen gives a 1080 pixel side in portrait and in landscape
            // alike.
            if (h < w) {
                heigth = h;
            }
            List<SlidingImageAdapter.SlidingImage> images = new ArrayList<>();
            // If there is no profile image, the pager gets one placeholder built with false. If
            // there is a profile image and a non-empty list, it gets one slide per ImageProfile or
            // ImageGallery entry, and other types are skipped. If there is a profile image and no
            // list, it gets one slide from the profile image and its thumbnail.
            if (!AppUtils.isEmpty(talkChat.getImageProfile())) {

                if (talkChat.getImages() != null && !talkChat.getImages().isEmpty()) {

                    for (Object img : talkChat.getImages()) {

                        SlidingImageAdapter.SlidingImage image = null;
                        if (img instanceof ImageProfile) {
                            image = new SlidingImageAdapter.SlidingImage(((ImageProfile) img).getImg(), ((ImageProfile) img).getThumb(), true);
                        } else if (img instanceof ImageGallery) {
                            image = new SlidingImageAdapter.SlidingImage(((ImageGallery) img).getImg(), ((ImageGallery) img).getThumb(), true);
                        }
                        if (image != null) {
                            images.add(image);
                        }
                    }

                } else {
                    SlidingImageAdapter.SlidingImage image = new SlidingImageAdapter.SlidingImage(talkChat.getImageProfile(), talkChat.getImageProfileThumb(), true);
                    images.add(image);
                }

            } else {
                SlidingImageAdapter.SlidingImage image = new SlidingImageAdapter.SlidingImage(false);
                images.add(image);
            }

            ViewPager viewPager = view.findViewById(R.id.pager);
            // The context is cast to Activity; any other type throws here, and the catch below
            // returns null.
            SlidingImageAdapter pagerAdapter = new SlidingImageAdapter((Activity) context, images);
            viewPager.setAdapter(pagerAdapter);
            viewPager.getLayoutParams().height = heigth;
            viewPager.getLayoutParams().width = heigth;

            // create and show the alert dialog
            Dialog dialog = builder.a();
            dialog.setCancelable(true);
            dialog.show();
            // Resizing after show makes the window match the square pager; if the window is null,
            // the default size stays.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(heigth, heigth);
            }
            return dialog;
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return null;
    }


}
