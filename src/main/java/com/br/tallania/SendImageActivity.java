/*
 * Shows an image passed in the launching intent under "image_url" or "image_url_uri", lets the
 * user crop it with the Crop library, and on send returns a new file produced by
 * AppUtils.resizeImg as a content URI. onCreate decodes a preview. The crop menu item calls one of
 * two beginCrop overloads, which target a fixed "cropped" file in the app's files directory.
 * onActivityResult passes the crop result to handleCrop, which sets croppedUri, and onClickSend
 * then uses croppedUri if it is set and the original source otherwise. Back and up return
 * RESULT_CANCELED, and a BannedEvent posted on the EventBus replaces this screen with
 * AppBannedActivity.
 */
package com.br.tallania;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.br.tallania.events.BannedEvent;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.PicassoBigCache;
import com.crashlytics.android.Crashlytics;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendImageActivity extends AppCompatActivity {

    private static final String TAG = "SendImageActivity";

    /**
     * Set only by handleCrop. Non-null means the last crop succeeded, and onClickSend then uploads
     * the crop instead of the original source. handleCrop resets it to null first, so a cancelled
     * or failed crop falls back to the original.
     */
    private Uri croppedUri =  null;
    private ImageView image;
    /**
     * The crop destination, set by beginCrop. onClickSend deletes it once the cropped image has
     * been resized.
     */
    private File fileCropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure during setup is logged to Crashlytics instead of crashing, and the screen
        // keeps whatever was set up before the failure.
        try {

            setContentView(R.layout.activity_send_upload);

            image = findViewById(R.id.img);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }


            FloatingActionButton buttonSend = findViewById(R.id.button_send);
            buttonSend.setOnClickListener(this::onClickSend);

            Uri myUri;
            String url;

            // "image_url" takes precedence over "image_url_uri". Here both are treated as file
            // paths.
            if (getIntent().getExtras().containsKey("image_url")) {
                url = getIntent().getExtras().getString("image_url");
            } else {
                url = getIntent().getExtras().getString("image_url_uri");
            }

            try {

                myUri = FileProvider.getUriForFile(getApplicationContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", new File(url));

            } catch (Exception ex) {
                myUri = Uri.fromFile(new File(url));
            }

            // If decoding returns null, the ImageView stays empty and sending still works from the
            // source extras.
            Bitmap bitmap = AppUtils.decodeFile(myUri,1024);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }

            // Registration is the last setup step and is balanced by the unregister in onDestroy.
            // BannedEvent then reaches onBannedEvent on the main thread.
            EventBus.getDefault().register(this);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        startActivity(new Intent(getApplicationContext(), AppBannedActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Used for both hardware back and the up button, so the caller receives no upload URI
        // either way.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void onClickSend(View view) {
        try {
            File resizeFile;
            Uri returnUri;

            // Source priority is a successful crop first, then "image_url", then "image_url_uri".
            // Unlike onCreate, the extras are read here with Uri.parse rather than wrapped in a
            // File.
            if (croppedUri != null) {
                resizeFile = AppUtils.resizeImg(croppedUri,"upload_" + UUID.randomUUID().toString() + ".jpg",640,90);
                returnUri = FileProvider.getUriForFile(MyApplication.getAppContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", resizeFile);
                // Once the resized copy exists, the crop output is removed both through the
                // content resolver and directly through fileCropped. A failed file delete is only
                // logged.
                getApplication().getContentResolver().delete(croppedUri, "", new String[] {});

                if (!fileCropped.delete()) {
                    Log.e("Send Image", "Falha apagar src");
                }

            } else if (getIntent().getExtras().containsKey("image_url")) {

                Uri uri = Uri.parse(getIntent().getExtras().getString("image_url"));
                resizeFile = AppUtils.resizeImg(uri,"upload_" + UUID.randomUUID().toString() + ".jpg",640,90);
                returnUri = FileProvider.getUriForFile(MyApplication.getAppContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", resizeFile);

            } else {

                String url  = getIntent().getExtras().getString("image_url_uri");

                resizeFile = AppUtils.resizeImg(Uri.parse(url),"upload_" + UUID.randomUUID().toString() + ".jpg",640,90);
                returnUri = FileProvider.getUriForFile(MyApplication.getAppContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", resizeFile);
            }

            // Reuses the launching intent as result data, so the caller gets its original extras
            // plus "url_upload". Result code 301 is a custom value rather than RESULT_OK, so the
            // caller has to check for 301.
            Intent intent = getIntent();
            intent.putExtra("url_upload", returnUri.toString());
            setResult(301,intent);
            finish();

        } catch (Exception ex) {

            // The activity stays open with a retry toast, so the user can press send again.
            Crashlytics.logException(ex);
            Toast.makeText(this, getResources().getText(R.string.try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.action_crop) {

            // Uses the same key precedence as onCreate: the "image_url" path goes to the File
            // overload, and otherwise "image_url_uri" is parsed and passed to the Uri overload.
            if (getIntent().getExtras().containsKey("image_url")) {

                File file =  new File(getIntent().getExtras().getString("image_url"));
                beginCrop(file);

            } else {
                Uri imageUri = Uri.parse(getIntent().getExtras().getString("image_url_uri"));
                beginCrop(imageUri);
            }

        } else if (itemId == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only results of the crop request are handled, and other request codes are ignored.
        if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.upload, menu);

        return true;
    }

    private void beginCrop(File file) {

        try {

            fileCropped =  new File(getFilesDir(), "cropped");
            if (fileCropped.exists()) {
                fileCropped.delete();
            }

            Uri myUri;

            try {

                myUri = FileProvider.getUriForFile(getApplicationContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", file);

            } catch (Exception ex) {
                myUri = Uri.fromFile(file);
            }

            Crop.of(myUri, FileProvider.getUriForFile(getApplicationContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", fileCropped)).start(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void beginCrop(Uri uri) {

        try {

            fileCropped =  new File(getFilesDir(), "cropped");
            if (fileCropped.exists()) {
                fileCropped.delete();
            }

            // Unlike the File overload, the source URI is passed to Crop unchanged.
            Crop.of(uri, FileProvider.getUriForFile(getApplicationContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", fileCropped)).start(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void handleCrop(int resultCode, Intent result) {

        croppedUri = null;
        if (resultCode == RESULT_OK) {
            croppedUri = Crop.getOutput(result);
            // Every crop writes to the same URI, so Picasso's cached bitmap for it is invalidated
            // first. Without that, a second crop would show the first result.
            PicassoBigCache.getInstance().getPicassoBigCache().invalidate(croppedUri);
            PicassoBigCache.getInstance().getPicassoBigCache().load(croppedUri).into(image);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
