/*
 * Downloads a message's image as a ".jpg" file into the pictures storage directory named after the
 * app_name string resource. startDownload sets the started flags and passes a
 * MessageUpdatedStatusEvent to e_2.a().a before calling DownloadManager.download. The completion
 * callback moves the work to SingletonExecutor. That work switches the message to the local file,
 * empties the thumbnail url and sets the size, then saves through
 * MessageController.updateImageDetails and has MediaScannerConnection index the file as
 * image/jpeg. Any error goes to failure; stopDownload cancels by the message url.
 */
package com.mivavan.chat.app.task;

import android.media.MediaScannerConnection;
import android.util.Log;

import com.crashlytics.android.a_2;
import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.controller.MessageController;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.events.MessageUpdatedEvent;
import com.mivavan.chat.app.events.MessageUpdatedStatusEvent;
import com.mivavan.chat.app.util.SingletonExecutor;
import com.mivavan.chat.app.util.StorageUtils;

import java.io.File;

import org.greenrobot.eventbus.e_2;

public class DownloadImagesTask {

    /**
     * Marks the message failed, not started and not finished, with progress 0, and passes a
     * MessageUpdatedStatusEvent. A null exception is allowed and only skips the log.
     */
    private static void failure(final MessageChat msg, Exception e) {
        if (e != null) {
            Log.e("Download", e.getLocalizedMessage(), e);
        }
        msg.setStarted(false);
        msg.setFinished(false);
        msg.setFailed(true);
        msg.setProgress(0);
        e_2.a().a(new MessageUpdatedStatusEvent(msg));
    }

    public static void startDownload(final MessageChat msg) {
        try {
            // Flags are set before the storage lookup and download call; an exception below
            // resets them through failure.
            msg.setStarted(true);
            msg.setFinished(false);
            msg.setFailed(false);
            e_2.a().a(new MessageUpdatedStatusEvent(msg));
            File dir = StorageUtils.getAvailablePicturesStorageDir(MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.app_name));
            // Progress callbacks do nothing here, so the progress value is not updated while the
            // download runs.
            DownloadManager.download(msg.getUrl(), dir.getPath(), ".jpg", new DownloadManager.Callback() {
                @Override
                public void onDownloadStarted(long total) {

                }

                @Override
                public void onDownloadProgress(long progress) {

                }

                @Override
                public void onDownloadError(Exception e) {
                    failure(msg, e);
                }

                @Override
                public void onDownloadComplete(final File outputFile) {
                    SingletonExecutor.execute(() -> {
                        try {
                            msg.setStarted(false);
                            msg.setFinished(true);
                            msg.setFailed(false);
                            // Completion sets progress to 100, the only place it reaches that
                            // value.
                            msg.setProgress(100);
                            // After this the url is the local file path, the thumbnail url is the
                            // empty string and the size is the file length in bytes.
                            msg.setUrl(outputFile.getPath());
                            msg.setUrlThumb("");
                            msg.setSize(outputFile.length());
                            MessageController.getInstance().updateImageDetails(msg);
                            // No completion callback is passed, so the scan outcome is not
                            // checked. The mime type makes the scanner index the file as a JPEG
                            // image.
                            MediaScannerConnection.scanFile(MyApplication.getInstance().getApplicationContext(), new String[]{outputFile.getPath()}, new String[]{"image/jpeg"}, null);
                            // Sent only after updateImageDetails succeeds; if it throws, failure
                            // sends the status event instead.
                            e_2.a().a(new MessageUpdatedEvent(msg));
                        } catch (Exception e) {
                            failure(msg, e);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Errors before the download starts also go through failure. Only the url is passed
            // to a_2.
            if (msg != null) {
                a_2.a("url", msg.getUrl());
                failure(msg, e);
            }
        }
    }


    /**
     * Matches by url, so this only reaches the running download while the message still holds the
     * remote url; after completion it holds the local path.
     */
    public static void stopDownload(final MessageChat msg) {
        DownloadManager.stopDownload(msg.getUrl());
    }
}
