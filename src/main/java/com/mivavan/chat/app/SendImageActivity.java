/*
 * Previews an image named in the launching intent and lets the user crop it with UCrop. On send it
 * writes a resized JPEG copy and returns that copy's FileProvider URI as a string under
 * "url_upload" with result code 301. The source is either a file path in "image_url" or a URI
 * string in "image_url_uri", and "image_url" wins when both are present. A successful crop stores
 * its output in croppedUri, and from then on the send button uses the cropped image instead of the
 * source. The crop helpers and the send handler share fileCropped, the single "cropped" file in
 * the app files directory, which the send handler deletes after use.
 */
package com.mivavan.chat.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.o;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivavan.chat.app.events.BannedEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.PicassoBigCache;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;

public class SendImageActivity extends o {

    /**
     * Points at the one "cropped" file in getFilesDir(); either beginCrop sets it, and the send
     * handler deletes it once a resized copy exists.
     */
    private File fileCropped;
    private ImageView image;
    /**
     * Stays null until a crop succeeds; once set, it takes priority over the intent's source in
     * the send handler.
     */
    private Uri croppedUri = null;


    /**
     * Every crop reuses the same destination file, so any earlier crop output is deleted first;
     * UCrop then delivers its result to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        try {
            fileCropped = new File(getFilesDir(), "cropped");
            if (fileCropped.exists()) {
                fileCropped.delete();
            }
            Uri destination = Uri.fromFile(fileCropped);
            UCrop.of(source, destination).start(this);

        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    private void beginCrop(File imageFile) {
        try {
            fileCropped = new File(getFilesDir(), "cropped");
            if (fileCropped.exists()) {
                fileCropped.delete();
            }
            Uri source = Uri.fromFile(imageFile);
            Uri destination = Uri.fromFile(fileCropped);
            UCrop.of(source, destination).start(this);

        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    private void handleCrop(Intent result) {
        // UCrop.getOutput reads the destination Uri back from the result intent; storing it here
        // switches the send handler over to the cropped image.
        croppedUri = UCrop.getOutput(result);
        PicassoBigCache.getInstance().getPicassoBigCache().a(croppedUri);
        PicassoBigCache.getInstance().getPicassoBigCache().b(croppedUri).a(image);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful crop with the crop request code is applied; a cancelled crop falls
        // through both branches and leaves croppedUri unchanged.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCrop(data);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Log.e("Crop", cropError != null ? cropError.getLocalizedMessage() : "Error crop", cropError);
            Toast.makeText(SendImageActivity.this, cropError != null ? cropError.getLocalizedMessage() : "Error crop", Toast.LENGTH_SHORT).show();
        }
    }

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
            setContentView(R.layout.activity_send_image_upload);
            image = (ImageView) findViewById(R.id.img);

            if (getSupportActionBar() != null) {
                getSupportActionBar().d(true);
                getSupportActionBar().e(true);
            }
            FloatingActionButton send = (FloatingActionButton) findViewById(R.id.button_send);

            send.setOnClickListener(v -> {
                try {
                    Uri uri;

                    // Sources are tried in order: the cropped image, then the "image_url" path,
                    // then the "image_url_uri" string. Each is resized into a new file named
                    // "upload_" plus a random UUID plus ".jpg", so every send gets its own file
                    // name, and the file is exposed through the app's ".fileprovider" authority.
                    if (croppedUri != null) {
                        File file = AppUtils.resizeImg(croppedUri,
                                "upload_" + UUID.randomUUID().toString() + ".jpg", 640, 80);
                        uri = FileProvider.a(getApplicationContext(),
                                getApplicationContext().getPackageName() + ".fileprovider",
                                file);
                        // Once the resized copy exists the crop output is no longer needed: a
                        // content-scheme crop URI is removed through the content resolver, then
                        // the cropped file itself is deleted, and a failed delete only writes a
                        // log entry.
                        if ("content".equals(croppedUri.getScheme())) {
                            getApplication()
                                    .getContentResolver()
                                    .delete(croppedUri, "", new String[]{});
                        }
                        if (!fileCropped.delete()) {
                            Log.e("Send Image", "Falha apagar src");
                        }
                    } else if (getIntent().getExtras() != null &&
                            getIntent().getExtras().containsKey("image_url")) {
                        File file = AppUtils.resizeImg(Uri.parse(getIntent().getExtras().getString("image_url")),
                                "upload_" + UUID.randomUUID().toString() + ".jpg", 640, 80);
                        uri = FileProvider.a(getApplicationContext(),
                                getApplicationContext().getPackageName() + ".fileprovider",
                                file);

                    } else {
                        File file = AppUtils.resizeImg(Uri.parse(getIntent().getExtras().getString("image_url_uri")),
                                "upload_" + UUID.randomUUID().toString() + ".jpg", 640, 80);
                        uri = FileProvider.a(getApplicationContext(),
                                getApplicationContext().getPackageName() + ".fileprovider",
                                file);
                    }

                    // The result reuses the launching intent, so all original extras travel back
                    // with "url_upload", which is stored as a string; the caller must match 301
                    // rather than RESULT_OK.
                    Intent intent = getIntent();
                    intent.putExtra("url_upload", uri.toString());
                    setResult(301, intent);
                    finish();
                } catch (Exception e) {
                    AppUtils.logException(e);
                    Toast.makeText(SendImageActivity.this, getResources().getText(R.string.try_again),
                            Toast.LENGTH_SHORT).show();
                }
            });

            if (getIntent().getExtras() == null) {
                onBackPressed();
            }

            String data;
            // For the preview, "image_url" is treated as a file path and the other key as a URI
            // string.
            if (getIntent().getExtras().containsKey("image_url")) {
                data = getIntent().getExtras().getString("image_url");
            } else {
                data = getIntent().getExtras().getString("image_url_uri");
            }

            // For a file path, prefer a FileProvider URI, fall back to a plain file URI
            Uri fileUri;
            try {
                fileUri = getIntent().getExtras().containsKey("image_url")
                        ? FileProvider.a(getApplicationContext(),
                        getApplicationContext().getPackageName() + ".fileprovider", new File(data))
                        : Uri.parse(data);
            } catch (Exception e) {
                fileUri = Uri.fromFile(new File(data));
            }


            // A null bitmap leaves the ImageView empty, but the screen stays usable and send still
            // reads from the intent's source.
            Bitmap bitmap = AppUtils.decodeFile(fileUri, 1024);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }

            e_2.a().b(this);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The upload menu supplies the action_crop item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.upload, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        e_2.a().c(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Each crop starts again from the intent's original source, not from an earlier crop, and
        // its output replaces croppedUri only when the crop succeeds.
        if (itemId == R.id.action_crop) {
            if (getIntent().getExtras() != null
                    && getIntent().getExtras().containsKey("image_url")) {
                beginCrop(new File(getIntent().getExtras().getString("image_url")));
            } else {
                beginCrop(Uri.parse(getIntent().getExtras().getString("image_url_uri")));
            }

        } else if (itemId == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
