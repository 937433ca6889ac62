/*
 * Downloads a URL over HTTP into a file under a given directory, streaming the body to disk while
 * reporting progress through Callback. download queues the work on one shared background thread,
 * so transfers run one at a time in submission order, and stores each queued Future in a map keyed
 * by url. downloadFile does the transfer and removes its url from that map however it ends, while
 * stopDownload removes and cancels the Future for a url. Every Callback method runs on that
 * background thread.
 */
package com.mivavan.chat.app.task;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * Downloader helper class
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";

    /**
     * Upper bound for each read from the response source: 2048 bytes.
     */
    private static final long BUFFER_SIZE = 2 * 1024;
    private static final long FLUSH_SIZE  = 1098304L;
    /**
     * Minimum milliseconds between two progress notifications.
     */
    private static final long UPDATE_RATE = 1000;
    private static final OkHttpClient client;
    private static final ExecutorService mExecutorService;
    private static final Map<String, Future> downloading;

    static {
        client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS).writeTimeout(1, TimeUnit.MINUTES).build();
        mExecutorService = Executors.newSingleThreadExecutor();
        downloading = Collections.synchronizedMap(new HashMap<>());
    }

    public static void download(String url, String directory, String extension, Callback callback) {
        // Holding the map's own lock while submitting means the task's remove in its finally,
        // which locks the same map, cannot run before this put; otherwise a task that fails
        // quickly could leave its finished Future stored. A repeated url overwrites the entry, so
        // stopDownload then reaches only the latest submission.
        synchronized (downloading) {
            downloading.put(url,
                    mExecutorService.submit(() -> downloadFile(url, directory, extension, callback)));
        }
    }

    private static void downloadFile(String url, String directory, String extension,
                                     Callback callback) {
        try {
            File downloadDir = new File(directory);
            if (downloadDir.mkdirs()) {
                Log.d(TAG, "Created download dirs");
            }
            // The name is the text after the last '/' plus extension, so a url ending in "/abc"
            // with ".jpg" gives "abc.jpg"; with no '/' the whole url is used.
            String fileName = url.substring(url.lastIndexOf('/') + 1) + extension;
            File downloadFile = new File(downloadDir, fileName);
            // Any existing file of that name is deleted so the copy starts from an empty file.
            if (downloadFile.exists() && downloadFile.delete()) {
                Log.d(TAG, "Cleaned old file: " + downloadFile);
            }
            Request request = new Request.Builder().url(url).build();
            Response response = client.newCall(request).execute();
            long bytesRead, total = 0, flush = 0, rate = 0;
            BufferedSink sink = null;
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected response code " + response.code());
                }
                sink = Okio.c(Okio.f(downloadFile));
                if (response.body() == null) {
                    throw new IOException("Body empty");
                }
                // OkHttp reports -1 here when the server sent no length.
                notifyStarted(callback, response.body().contentLength());
                // Each pass moves at most BUFFER_SIZE bytes into the sink's buffer; read returns
                // -1 at the end of the body, which ends the loop.
                while ((bytesRead = response.body().source().read(sink.d(), BUFFER_SIZE)) >= 0) {
                    total += bytesRead;
                    flush += bytesRead;
                    // Buffered bytes are written out once FLUSH_SIZE have built up since the last
                    // flush, so memory use stays bounded on large files.
                    if (flush >= FLUSH_SIZE) {
                        sink.flush();
                        flush = 0;
                    }
                    // rate starts at 0, so the first read always reports; after that a read
                    // reports only when more than UPDATE_RATE, one second, has passed since the
                    // previous report.
                    if (System.currentTimeMillis() > rate + UPDATE_RATE) {
                        notifyProgress(callback, total);
                        rate = System.currentTimeMillis();
                    }
                }
                sink.close();
            } finally {
                if (response.body() != null) {
                    response.body().close();
                }
                if (sink != null) {
                    sink.close();
                }
            }
            notifyComplete(callback, downloadFile);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
            notifyError(callback, e);
        } finally {
            downloading.remove(url);
        }
    }

    private static void notifyComplete(Callback callback, File file) {
        callback.onDownloadComplete(file);
    }

    private static void notifyError(Callback callback, Exception error) {
        callback.onDownloadError(error);
    }

    private static void notifyProgress(Callback callback, long transferred) {
        callback.onDownloadProgress(transferred);
    }

    private static void notifyStarted(Callback callback, long contentLength) {
        callback.onDownloadStarted(contentLength);
    }

    /**
     * Stop download by url
     *
     * @param url the url
     */
    public static void stopDownload(String url) {
        try {
            if (downloading.containsKey(url)) {
                Future future = downloading.remove(url);
                if (future != null) {
                    // A Future still waiting in the queue never runs after cancel, so none of its
                    // callbacks fire; a running one only has its thread interrupted.
                    future.cancel(true);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public interface Callback {
        void onDownloadComplete(File file);

        void onDownloadError(Exception error);

        /**
         * Receives the running total of bytes written so far, not the size of the last read.
         */
        void onDownloadProgress(long transferred);

        void onDownloadStarted(long contentLength);
    }

}
