/*
 * Shows a GIF passed in as a Parcelable Uri under "image_url" and, when the send button is tapped,
 * returns that same Uri to the caller under "url_upload" with result code 302. Back, the home
 * arrow and a missing extras bundle all end the screen with RESULT_CANCELED. onBannedEvent, marked
 * for ThreadMode.MAIN, replaces the screen with AppBannedActivity, and the call at the end of
 * onCreate is paired with the one in onDestroy.
 */
package com.mivavan.chat.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.o;

import c.b.a.f.f_2;
import c.b.a.k;

import com.bumptech.glide.load.b.s;
import com.bumptech.glide.load.d.e.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivavan.chat.app.events.BannedEvent;
import com.mivavan.chat.app.util.AppUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;

public class SendGifActivity extends o {

    /**
     * Both the hardware back key and the home arrow come here, so every way out except send
     * reports RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        startActivity(new Intent(getApplicationContext(), AppBannedActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.activity_send_gif_upload);
            ImageView image = (ImageView) findViewById(R.id.img);

            if (getSupportActionBar() != null) {
                getSupportActionBar().d(true);
                getSupportActionBar().e(true);
            }
            FloatingActionButton send = (FloatingActionButton) findViewById(R.id.button_send);
            // Without extras there is no Uri to show or send, so the screen closes at once and the
            // rest of onCreate is skipped.
            if (getIntent().getExtras() == null) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            final Uri uri = getIntent().getExtras().getParcelable("image_url");

            // When the bundle holds no "image_url" value the button gets no listener, so tapping
            // it does nothing.
            if (uri != null) {
                send.setOnClickListener(v -> {
                    try {
                        // Reusing the launching intent means the result carries every original
                        // extra plus "url_upload"; here the Uri is stored as a Parcelable, while
                        // the image screen stores a string.
                        Intent intent = getIntent();
                        intent.putExtra("url_upload", uri);
                        // The caller must match 302, not RESULT_OK; the image screen answers with
                        // 301.
                        setResult(302, intent);
                        finish();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                        Toast.makeText(SendGifActivity.this, getResources().getText(R.string.try_again),
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

            if (getIntent().getExtras() == null) {
                onBackPressed();
            }

            k<c_2> drawableTypeRequest =
                    c.b.a.c_2.a(this).c();
            drawableTypeRequest.a(uri);
            drawableTypeRequest.a(f_2.b(s.a))
                    .a(image)
                    .b();

            e_2.a().b(this);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        e_2.a().c(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed so it also cancels, and the superclass result
        // is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
