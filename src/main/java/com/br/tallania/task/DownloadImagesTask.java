/*
 * Downloads a chat message's image from Firebase Storage into the app's pictures directory as an
 * AsyncTask, tracking each running task by message id in a static map so stopDownload can cancel
 * it. doInBackground marks the message started and posts a MessageUpdatedEvent, then either reuses
 * an existing file of at least 100 bytes or starts a Firebase getFile transfer whose listeners
 * call done or failure. done points the message at the local file, persists it through
 * MessageController, registers it with the media scanner and posts another update; failure marks
 * the message failed and posts. onCancelled sets the cancel flag and stops a running transfer.
 */
package com.br.tallania.task;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.util.Log;

import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.controller.MessageController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.events.MessageUpdatedEvent;
import com.br.tallania.util.StorageUtils;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class DownloadImagesTask extends AsyncTask<MessageChat, Integer, Void> {

    /**
     * Static registry keyed by message id and shared by all instances; entries are added in
     * doInBackground and removed by done, failure or stopDownload.
     */
    private static ConcurrentHashMap<Long, DownloadImagesTask> downloads = new ConcurrentHashMap<>();
    private File image;

    /**
     * Unknown ids do nothing; onCancelled is called directly after cancel(true) so the cancel flag
     * is set and any running Firebase transfer is stopped before the entry is dropped.
     */
    public static void stopDownload(Long id) {
        Log.i("DownloadImages", "stopDownload");
        if (downloads.containsKey(id)) {

            DownloadImagesTask task = downloads.get(id);

            if (task != null) {
                task.cancel(true);
                task.onCancelled();
                downloads.remove(id);
            }
        }
    }

    private FileDownloadTask task;

    /**
     * Set by onCancelled and reset at the start of doInBackground; checked before starting a
     * transfer or reporting an existing file.
     */
    private boolean cancel = false;

    private MessageChat message = null;

    /**
     * Per-instance thread that runs done's bookkeeping; done shuts it down after submitting that
     * one job.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public DownloadImagesTask() {
    }

    @Override
    protected Void doInBackground(final MessageChat... params) {

        cancel = false;

        try {
            // Only the first message is used; registering it before any storage work lets
            // stopDownload find this task while the reference is still being resolved.
            message = params[0];
            message.setStarted(true);
            message.setFinished(false);
            message.setFailed(false);

            downloads.put(message.getId(), this);

            EventBus.getDefault().post(new MessageUpdatedEvent(message));

            // getReferenceFromUrl throws IllegalArgumentException for a URL that is not a Firebase
            // Storage URL, which the catch below turns into a failure.
            StorageReference photoRef = FirebaseStorage.getInstance().getReferenceFromUrl(message.getUrl());

            File directory = StorageUtils.getAvailablePicturesStorageDir(MyApplication.getAppContext().getResources().getString(R.string.app_name));
            // The local name is the storage object's last path segment, so messages pointing at
            // the same object share one file.
            image = new File(directory, photoRef.getName());

            // A file under 100 bytes counts as missing or partial and is fetched again, e.g. an
            // empty file left by createNewFile on an earlier attempt.
            if (!image.exists() || image.length() < 100l) {

                if (!cancel) {

                    image.createNewFile();

                    // getFile returns at once and doInBackground then returns, so the outcome is
                    // reported only through these listeners, not through onPostExecute.
                    this.task = photoRef.getFile(image);
                    this.task.addOnProgressListener(taskSnapshot -> {
                        // E.g. 512 of 2048 bytes gives 25.0 and progress 25; with a total of 0 the
                        // division yields Infinity or NaN, whose intValue is Integer.MAX_VALUE or
                        // 0.
                        double progress = Double.valueOf(((double) taskSnapshot.getBytesTransferred() / taskSnapshot.getTotalByteCount()) * 100d);
                        // Called directly rather than through publishProgress, so it only stores
                        // the percentage in the message and posts no event.
                        onProgressUpdate(Double.valueOf(progress).intValue());
                    });
                    this.task.addOnSuccessListener(taskSnapshot -> done());
                    this.task.addOnFailureListener(exception -> failure(exception));

                } else {
                    failure(new CancellationException());
                }

            } else {
                if (!cancel) {
                    done();
                } else {
                    failure(new CancellationException());
                }
            }

        } catch (Exception e) {

            if (message != null) {
                Crashlytics.setString("url", message.getUrl());
            }
            Crashlytics.logException(e);

            failure(e);

            if (image != null && image.exists()) {
                image.delete();
            }
        }

        return null;
    }

    /**
     * Reached from the success listener or straight from doInBackground; the registry entry is
     * removed at once while the message updates run on the executor.
     */
    private void done() {

        downloads.remove(message.getId());

        executor.execute(() -> {
            message.setStarted(false);
            message.setFinished(true);
            message.setFailed(false);
            message.setProgress(100l);
            // From here on the message's url is the local file path rather than the remote one,
            // and the thumbnail URL is emptied.
            message.setUrl(image.getPath());
            message.setUrlThumb("");
            message.setSize(image.length());

            MessageController.getInstance().updateImageDetails(message);

            // Makes the saved file visible to the device's media providers; the MIME type is
            // declared as JPEG whatever the file holds.
            MediaScannerConnection.scanFile(MyApplication.getAppContext(), new String[]{image.getPath()}, new String[]{"image/jpeg"}, null);

            EventBus.getDefault().post(new MessageUpdatedEvent(message));
        });
        executor.shutdown();
    }

    /**
     * Shared by thrown exceptions, Firebase failures and cancellation; progress is reset to 0 so
     * observers see a clean failed state.
     */
    private void failure(Exception e) {

        downloads.remove(message.getId());

        Log.e("Download", e.getLocalizedMessage(), e);

        message.setStarted(false);
        message.setFinished(false);
        message.setFailed(true);
        message.setProgress(0);

        EventBus.getDefault().post(new MessageUpdatedEvent(message));
    }

    @Override
    protected void onCancelled() {
        Log.i("DownloadImages", "onCancelled");

        this.cancel = true;

        // isInProgress is false before getFile has run and after the transfer ends, so only a live
        // transfer is cancelled.
        if (this.task != null && this.task.isInProgress()) {
            this.task.cancel();
        }

        super.onCancelled();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        message.setProgress(progress[0]);
    }

}
