/*
 * Streams HTTP downloads to files with OkHttp on one background thread, running requests in
 * submission order. download submits downloadFile to the executor and records its Future under the
 * URL so stopDownload can cancel it; downloadFile removes that entry in its finally block.
 * downloadFile writes the body through an Okio buffered sink and reports start, throttled
 * progress, completion or error through the Callback on the worker thread. Every access to the
 * downloading map synchronizes on the map itself.
 */
package com.br.tallania.task;

import android.util.Log;

import java.io.File;
import java.io.IOException;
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

public class DownloadManager {

    private static final String TAG = "DownloadManager";

    /**
     * Minimum milliseconds between progress callbacks.
     */
    private static final long UPDATE_RATE = 1000l;

    public interface Callback {

        void onDownloadStarted(long contentLength);

        void onDownloadProgress(long readSize);

        void onDownloadComplete(File file);

        void onDownloadError(Exception ex);

    }

    /**
     * Shared client; connect and read timeouts fail a stalled transfer after 30 seconds without
     * data, while the write timeout applies only to request bodies.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.MINUTES)
            .build();

    /**
     * Bytes requested per read from the response source; a read can return fewer.
     */
    private static final long BUFFER_SIZE = 2048l;
    /**
     * Read data accumulates in the sink's buffer until at least this many bytes have come in, then
     * is written to the file.
     */
    private static final long FLUSH_SIZE = 1098304l;

    /**
     * A single thread, so a second download waits until the first finishes.
     */
    private static ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Keyed by URL: a second download of the same URL replaces the first's Future here, and the
     * first's finally block then removes the entry shared by both.
     */
    private static Map<String, Future> downloading = new HashMap<>();

    /**
     * Unknown or finished URLs are ignored; cancelling a queued download stops downloadFile from
     * ever running, so no callback is made for it.
     */
    public static void stopDownload(String fileId) {
        try {
            synchronized (downloading) {
                if (downloading.containsKey(fileId)) {
                    downloading.remove(fileId).cancel(true);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static void download(final String url, final String directory, final String extension, final Callback callback) {

        synchronized (downloading) {
            // Submitting and recording under one lock keeps the finally block's removal, which
            // takes the same lock, from running before the put.
            Future f = mExecutorService.submit(() -> downloadFile(url, directory, extension, callback));
            downloading.put(url, f);
        }
    }

    private static void downloadFile(String url, String directory, String extension, Callback callback) {

        Response response = null;
        BufferedSink sink = null;
        try {

            File path = new File(directory);
            path.mkdirs();

            // The name is everything after the last '/', query string included, with the extension
            // appended directly; ".../files/42" with "jpg" gives "42jpg".
            String name = url;

            name = name.substring(name.lastIndexOf('/') + 1);

            name += extension;

            File file = new File(path, name);

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            response = client.newCall(request).execute();
            // Non-2xx codes are thrown so they reach the error callback the same way I/O failures
            // do.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected response code " + response.code());
            }

            sink = Okio.buffer(Okio.sink(file));

            // OkHttp reports -1 here when the server sends no length.
            notifyStarted(callback, response.body().contentLength());

            long total = 0;
            long buffer = 0;
            long lastUpdate = 0;

            while (true) {
                // Reads straight into the sink's buffer with no intermediate array; -1 marks end
                // of stream.
                long read = response.body().source().read(sink.buffer(), BUFFER_SIZE);
                if (read < 0) {
                    break;
                }

                total += read;
                buffer += read;

                // With full 2048-byte reads, 537 reads pass the threshold before a flush.
                if (buffer >= FLUSH_SIZE) {
                    sink.flush();
                    buffer = 0;
                }

                // lastUpdate starts at 0, so the first chunk always triggers a callback; after
                // that at most one per second, carrying cumulative bytes rather than a percentage.
                if (System.currentTimeMillis() > (lastUpdate + UPDATE_RATE)) {
                    notifyProgress(callback, total);
                    lastUpdate = System.currentTimeMillis();
                }
            }

            // Closing writes out what remains in the buffer before the file is handed to the
            // callback.
            sink.close();

            notifyComplete(callback, file);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            // Any exception reaches onDownloadError.
            notifyError(callback, e);

        } finally {
            // Releases the file on the error path; on success the sink was already closed above.
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            if (response != null) {
                response.close();
            }
            // Tracking ends whether the download succeeded or failed.
            synchronized (downloading) {
                downloading.remove(url);
            }
        }
    }

    /**
     * These helpers call the callback on the worker thread, so callers must move UI work elsewhere
     * themselves.
     */
    private static void notifyStarted(Callback callback, long contentLength) {
        callback.onDownloadStarted(contentLength);
    }

    private static void notifyProgress(Callback callback, long contentLength) {
        callback.onDownloadProgress(contentLength);
    }

    private static void notifyComplete(Callback callback, File file) {
        callback.onDownloadComplete(file);
    }

    private static void notifyError(Callback callback, Exception ex) {
        callback.onDownloadError(ex);
    }

}
