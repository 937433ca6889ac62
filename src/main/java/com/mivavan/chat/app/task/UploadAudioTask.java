/*
 * Uploads a message's recorded audio as a multipart form and, on success, sends a copy of the
 * message that points at the uploaded file. doUpload submits the work to a single-thread executor,
 * so uploads run one at a time in submission order. It passes the message id and the returned
 * Future to uploading.c, and stopUpload reads them back to cancel the upload. The worker posts the
 * file with the authenticated user's headers and reads error_code from the JSON reply. On 0 it
 * marks the message SENT and fills the clone's size and url from the files array before
 * MessageController.send. A non-zero code or any exception goes to onError.
 */
package com.mivavan.chat.app.task;

import android.util.Log;

import b.e.f_2;

import com.mivavan.chat.app.controller.ConfigController;
import com.mivavan.chat.app.controller.FirebaseController;
import com.mivavan.chat.app.controller.MessageController;
import com.mivavan.chat.app.entity.AuthenticateUser;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.events.MessageUpdatedStatusEvent;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.e_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadAudioTask extends AbstractUploadTask {

    private static final String TAG = "UploadAudio";
    /**
     * One thread serves the whole class, so a second upload waits in the queue until the first one
     * finishes.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Every access in this class happens while holding this object's monitor.
     */
    private static f_2<Future> uploading = new f_2<>();

    public static void doUpload(final TalkChat talk, final MessageChat message) {
        // The lock is held across submit and uploading.c. If the worker finishes first, its
        // finally blocks on the same lock and calls uploading.e only after the Future has been
        // stored.
        synchronized (uploading) {
        Future fut = executor.submit(() -> {
            try {
                MultipartBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", "audio.m4a",
                                RequestBody.create(MediaType.parse("audio/m4a"), new File(message.getUrl())))
                        .build();
                // The user headers are read on the worker thread when the upload starts, not when
                // doUpload is called.
                AuthenticateUser authUser = FirebaseController.getInstance().getAuthenticateUser();
                Request request = new Request.Builder()
                        .addHeader("uid", authUser.getUid())
                        .addHeader("ftk", authUser.getFirebaseToken())
                        .addHeader("fuid", authUser.getFirebaseUid())
                        .addHeader("lm", authUser.getLoginMethod())
                        .addHeader("vs", String.valueOf(authUser.getVersion()))
                        .addHeader("bucket", "audio")
                        .url(ConfigController.getInstance().getUploadIp() + "/upload")
                        .post(body).build();
                // This blocks the single worker, so the shared client's timeouts bound how long
                // every queued upload waits.
                Response response = client.newCall(request).execute();
                try {
                    String json = response.body().string();
                    Log.d(TAG, json);
                    JSONObject obj = new JSONObject(json);
                    int error_code = obj.getInt("error_code");
                    // Only error_code 0 counts as success; any other value turns err_desc into the
                    // exception passed to onError.
                    if (error_code == 0) {
                        message.setFinished(true);
                        message.setStarted(false);
                        message.setFailed(false);
                        message.setStatus(StatusType.SENT);
                        // The original message keeps its local url and is the one announced
                        // through MessageUpdatedStatusEvent. Only the clone receives the server
                        // size and url before MessageController.send.
                        MessageChat msg = message.clone();
                        msg.setSize(getSize(obj, "audio.m4a"));
                        msg.setUrl(getUrl(obj, "audio.m4a"));
                        MessageController.getInstance().send(msg, talk);
                        e_2.a().a(new MessageUpdatedStatusEvent(message));
                    } else {
                        onError(message, new Exception(obj.getString("err_desc")));
                    }
                } finally {
                    // Closed in finally, so the body is released whether parsing succeeds or
                    // throws.
                    response.body().close();
                }

            } catch (Exception e) {
                // Failures of the HTTP call, a missing body field or bad JSON all land here and
                // mark the message failed.
                Log.e(TAG, e.getMessage(), e);
                onError(message, e);
            } finally {
                synchronized (uploading) {
                    // Runs on every exit of the worker, whether it succeeded, got an error code or
                    // threw.
                    uploading.e(message.getId());
                }
            }

        });
        if (message != null) {
            uploading.c(message.getId(), fut);
        }
        }

    }

    /**
     * Returns the size of the first files entry whose originalname equals the given name, or 0
     * when none matches; a missing files array or field throws JSONException. Example: files
     * [{originalname:"audio.m4a", size:5120}] gives 5120.
     */
    private static int getSize(JSONObject root, String originalName) throws JSONException {
        int result = 0;
        JSONArray array = root.getJSONArray("files");
        for (int i = 0; i < array.length(); i++) {
            JSONObject next = array.getJSONObject(i);
            if (next.getString("originalname").equals(originalName)) {
                result = next.getInt("size");
                break;
            }
        }
        return result;
    }

    /**
     * Builds the url from the first matching entry as upload base + "/file/" + bucketName + "/" +
     * id, or returns null when no entry matches. Example: base "B", bucketName "audio" and id
     * "abc" give "B/file/audio/abc".
     */
    private static String getUrl(JSONObject root, String originalName) throws JSONException {
        String result = null;
        JSONArray array = root.getJSONArray("files");
        for (int i = 0; i < array.length(); i++) {
            JSONObject next = array.getJSONObject(i);
            if (next.getString("originalname").equals(originalName)) {
                result = ConfigController.getInstance().getUploadIp() + "/file/" + next.getString("bucketName") + "/" + next.getString("id");
                break;
            }
        }
        return result;
    }


    /**
     * Resets the message to failed and not started, with progress 0, and passes a
     * MessageUpdatedStatusEvent. Exceptions raised while doing so are caught and logged, so they
     * do not escape the worker.
     */
    private static void onError(final MessageChat msg, Exception e) {
        try {
            if (e != null) {
                Log.e(TAG, e.getMessage(), e);
            }
            msg.setFinished(false);
            msg.setStarted(false);
            msg.setFailed(true);
            msg.setProgress(0);
            e_2.a().a(new MessageUpdatedStatusEvent(msg));
        } catch (Exception e2) {
            Log.e(TAG, e2.getMessage(), e2);
        }
    }

    /**
     * fut.cancel(true) keeps a queued task from ever running, or interrupts the worker thread if
     * it is running. A task cancelled before it starts never reaches the worker's finally, so
     * uploading.e is called here for the id as well.
     */
    public static void stopUpload(final MessageChat msg) {
        try {
            synchronized (uploading) {
            if (uploading.a(msg.getId())) {
                Future fut = uploading.c(msg.getId());
                if (fut != null) {
                    fut.cancel(true);
                }
            }
            // This is called even when uploading.a returned false for the id.
            uploading.e(msg.getId());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
