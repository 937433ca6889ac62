/*
 * Displays one image full-screen from the "file" extra, which may be a remote URL or a local path,
 * and lets the user share local images. A value containing "http" is loaded as it is. Anything
 * else is first turned into a content URI through the app's ".fileprovider" authority, and the raw
 * path is kept if that conversion throws. The share menu is added only for local images, and share
 * sends the same file as an image/jpeg stream through a chooser.
 */
package com.mivavan.chat.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.o;
import androidx.core.content.FileProvider;

import com.mivavan.chat.app.events.BannedEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.PicassoBigCache;
import com.mivavan.chat.app.widget.TouchImageView;
import com.squareup.picasso.l;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;

public class SingleTouchImageViewActivity extends o {
    /**
     * Raw value of the "file" extra; when it is null nothing is loaded and no share menu appears.
     */
    public String clicked;
    public static final String TAG = "SingleTouchImage";
    private ProgressBar loading;
    private TouchImageView image;

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        startActivity(new Intent(getApplicationContext(), AppBannedActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_touchimageview);
        loading = findViewById(R.id.loading);
        image = (TouchImageView) findViewById(R.id.img);
        // Without extras the screen is closed, and the rest of setup, loading included, is
        // skipped.
        if (getIntent().getExtras() == null) {
            onBackPressed();
            return;
        }
        clicked = getIntent().getExtras().getString("file");

        androidx.appcompat.app.a_2 actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.a(0.0f);
            actionBar.a("");
            actionBar.d(true);
            actionBar.e(true);
        }

        String fileTobeRead = clicked;

        if (clicked != null) {
            // Local files are served through the FileProvider; remote URLs are loaded as they are
            if (!clicked.contains("http")) {
                try {
                    fileTobeRead = FileProvider.a(getApplicationContext(),
                            getApplicationContext().getPackageName() + ".fileprovider",
                            new File(clicked)).toString();
                } catch (Exception ignored) {

                }
            }

            // When fileTobeRead is empty no load is started and neither callback runs, so the
            // views stay as the layout left them.
            if (!AppUtils.isEmpty(fileTobeRead)) {
                PicassoBigCache.getInstance().getPicassoBigCache()
                        .b(fileTobeRead)
                        .a(image, new l() {
                            @Override
                            public void onSuccess() {
                                // Both callbacks move to the UI thread before touching the views,
                                // and in either case the spinner is hidden and the image view
                                // shown.
                                runOnUiThread(() -> {
                                    image.setVisibility(View.VISIBLE);
                                    loading.setVisibility(View.GONE);
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                runOnUiThread(() -> {

                                    // After a failed load the default avatar drawable is shown in
                                    // place of the image.
                                    image.setImageResource(R.drawable.default_avatar);
                                    image.setVisibility(View.VISIBLE);
                                    loading.setVisibility(View.GONE);
                                });
                            }
                        });
            }

        }
        e_2.a().b(this);
    }

    @Override
    protected void onDestroy() {
        e_2.a().c(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            int itemId = item.getItemId();
            if (itemId == R.id.share) {
                share();
            } else if (android.R.id.home == itemId) {
                onBackPressed();
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // Returns true for every item, so each selection is reported as handled; exceptions from
        // share or back are logged and go no further.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared; the findItem check stops the touch_image menu from
        // being inflated a second time, and remote images never get it.
        if (clicked != null && !clicked.contains("http") && menu.findItem(R.id.share) == null) {
            getMenuInflater().inflate(R.menu.touch_image, menu);
        }
        return true;
    }

    public void share() {

        try {
            // The remote check is repeated, so share does nothing for URLs even when called
            // directly; any failure is only logged under TAG.
            if (!clicked.contains("http")) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.a(getApplicationContext(),
                        getApplicationContext().getPackageName() + ".fileprovider",
                        new File(clicked)));
                startActivity(Intent.createChooser(share,
                        getResources().getString(R.string.app_name)));
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
