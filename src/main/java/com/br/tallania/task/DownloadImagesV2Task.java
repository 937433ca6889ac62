/*
 * Downloads a message image through DownloadManager's HTTP client instead of Firebase Storage,
 * using only static methods. startDownload marks the message started, posts an update, then queues
 * a download into the pictures directory; on completion a shared single-thread executor rewrites
 * the message to the local file, persists it via MessageController, scans it into the media store
 * and posts the final update. Errors from any stage go to failure, which marks the message failed
 * and posts. stopDownload cancels by the message's URL, the same key DownloadManager registers.
 */
package com.br.tallania.task;

import android.media.MediaScannerConnection;
import android.util.Log;

import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.controller.MessageController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.events.MessageUpdatedEvent;
import com.br.tallania.util.StorageUtils;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class DownloadImagesV2Task {

    /**
     * One thread shared by all downloads, so completion bookkeeping for several messages runs one
     * at a time.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void startDownload(MessageChat m) {

        try {

            m.setStarted(true);
            m.setFinished(false);
            m.setFailed(false);

            EventBus.getDefault().post(new MessageUpdatedEvent(m));

            File directory = StorageUtils.getAvailablePicturesStorageDir(MyApplication.getAppContext().getResources().getString(R.string.app_name));

            // The extension is appended to the last URL segment with no dot, so a URL ending in
            // "/abc" is saved as "abcjpg".
            DownloadManager.download(m.getUrl(), directory.getPath(), "jpg", new DownloadManager.Callback() {

                @Override
                public void onDownloadStarted(long contentLength) {

                }

                @Override
                public void onDownloadProgress(long contentLength) {

                }

                @Override
                public void onDownloadComplete(File file) {

                    // This callback runs on DownloadManager's worker thread; handing the work to
                    // this executor frees that thread for the next queued download.
                    executor.execute(() -> {

                        try {
                            m.setStarted(false);
                            m.setFinished(true);
                            m.setFailed(false);
                            m.setProgress(100l);
                            m.setUrl(file.getPath());
                            m.setUrlThumb("");
                            m.setSize(file.length());

                            MessageController.getInstance().updateImageDetails(m);

                            MediaScannerConnection.scanFile(MyApplication.getAppContext(), new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);

                            EventBus.getDefault().post(new MessageUpdatedEvent(m));

                        } catch (Exception e) {
                            // A failure while persisting or scanning marks the message failed even
                            // though the file is already on disk.
                            failure(m, e);
                        }


                    });

                }

                @Override
                public void onDownloadError(Exception e) {
                    // Receives each exception caught in DownloadManager.downloadFile, such as a
                    // non-2xx response code.
                    failure(m, e);
                }
            });

        } catch (Exception e) {

            // Reports to Crashlytics and marks the message as failed.
            if (m != null) {
                Crashlytics.setString("url", m.getUrl());
            }
            Crashlytics.logException(e);
            // A null message lands here from the first setter call and is only reported, since
            // there is nothing to mark failed.
            if (m != null) {
                failure(m, e);
            }
        }

    }

    /**
     * Accepts a null exception, skipping the log, but needs a non-null message.
     */
    private static void failure(MessageChat m, Exception e) {

        if(e != null) {
            Log.e("Download", e.getLocalizedMessage(), e);
        }

        m.setStarted(false);
        m.setFinished(false);
        m.setFailed(true);
        m.setProgress(0);

        EventBus.getDefault().post(new MessageUpdatedEvent(m));
    }

    /**
     * Keyed by the message's current url; after a completed download that is the local path, which
     * DownloadManager never registered, so the call does nothing.
     */
    public static void stopDownload(MessageChat m) {
        DownloadManager.stopDownload(m.getUrl());
    }
}
