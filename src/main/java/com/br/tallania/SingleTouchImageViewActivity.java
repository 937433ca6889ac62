/*
 * Full-screen viewer for a single image given by the "file" extra, which is either a URL
 * containing "http" or a local file path. onCreate turns a local path into a FileProvider content
 * URI, falling back to the raw path, and loads it through the shared PicassoBigCache into a
 * TouchImageView, hiding the progress bar when loading ends either way. For local files only, the
 * menu offers a share action that sends the file as image/jpeg through a chooser. The screen
 * listens on the EventBus for BannedEvent and moves to AppBannedActivity when one arrives.
 */
package com.br.tallania;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.br.tallania.events.BannedEvent;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.PicassoBigCache;
import com.br.tallania.widget.TouchImageView;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Callback;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleTouchImageViewActivity extends AppCompatActivity {

    public static final String TAG = "SingleTouchImage";

    private TouchImageView image;
    private ProgressBar loading;
    /**
     * The raw "file" extra. Whether it contains "http" anywhere decides between the local and
     * remote handling in onCreate, onPrepareOptionsMenu and share.
     */
    public String clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_touchimageview);

        loading = findViewById(R.id.loading);

        image = findViewById(R.id.img);

        clicked = getIntent().getExtras().getString("file");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setTitle("");

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        if (clicked != null) {

            String uri = clicked;
            // Values containing "http" are loaded as given, and anything else is handled as a
            // filesystem path.
            if (!clicked.contains("http")) {

                try {
                    // getUriForFile throws for paths outside the provider's roots, and the raw
                    // path string is then handed to Picasso instead.
                    uri = FileProvider.getUriForFile(MyApplication.getAppContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", new File(clicked)).toString();
                } catch (Exception ex) {
                    uri = clicked;
                }

            }

            // When the resulting string is empty nothing is loaded, and the progress bar stays
            // visible.
            if (!AppUtils.isEmpty(uri)) {

                PicassoBigCache.getInstance().getPicassoBigCache().load(uri).into(image, new Callback() {
                    @Override
                    public void onSuccess() {
                        image.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        // On a load failure the default avatar takes the image's place, so both
                        // callbacks end with a visible image and a hidden spinner.
                        image.setImageResource(R.drawable.default_avatar);
                        image.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                    }
                });
            }
        }

        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        startActivity(new Intent(getApplicationContext(), AppBannedActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The share menu is inflated only for local files, because share needs a FileProvider URI
        // for a file on disk.
        if(!clicked.contains("http")) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.touch_image, menu);
        }

        return true;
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
            Crashlytics.logException(e);
        }
        // Returns true for every item, so super.onOptionsItemSelected is never reached.
        return true;
    }

    public void share() {

        try {

            if(!clicked.contains("http")) {

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                // The stream is a content URI built from the same path. If getUriForFile throws,
                // the exception is caught below and only logged, and no chooser appears.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(MyApplication.getAppContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", new File(clicked)));
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)));
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

}
