/*
 * Uploads a recorded audio message as multipart form data to the app's upload server, one job at a
 * time on a single background thread. doUpload queues the request and records its Future by
 * message id so stopUpload can cancel it; the job removes its own entry when it ends. When the
 * response's error_code is 0, the message is marked finished and a clone carrying the server URL
 * and size goes to MessageController.send with the talk; otherwise, or on any exception, onError
 * marks the original message failed and posts a MessageUpdatedEvent. The uploading map is guarded
 * by the class lock.
 */
package com.br.tallania.task;

import android.util.Log;

import com.br.tallania.controller.MessageController;
import com.br.tallania.controller.UserController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.events.MessageUpdatedEvent;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.SerialUtils;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class UploadAudioMessageV2Task {

    private static final String TAG = "UploadAudio";

    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Pending or running jobs by message id; touched only while holding the class lock, through
     * the synchronized static methods or the job's finally block.
     */
    private static Map<Long, Future> uploading = new HashMap<>();

    private static OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.MINUTES)
            .build();

    /**
     * Holding the class lock across submit and put keeps the job's finally block, which takes the
     * same lock, from removing the entry before it is added.
     */
    public static synchronized void doUpload(TalkChat talk, MessageChat message) {

        Future f = executor.submit(() -> {
            try {

                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", "audio.m4a", RequestBody.create(MediaType.parse("audio/m4a"), new File(message.getUrl())))
                        .build();

                Request request = new Request.Builder()
                        .addHeader("uid", UserController.getInstance().getUserId())
                        .addHeader("bucket", "audio")
                        .url(AppConstants.URL_UPLOAD + "/upload")
                        .post(requestBody)
                        .build();

                // The status code is not checked; success is judged only from error_code in the
                // body.
                Response response = client.newCall(request).execute();

                String body = response.body().string();

                Log.d(TAG, body);

                // A non-JSON body or a missing error_code makes this or getInt throw, which the
                // catch treats as an upload failure.
                JSONObject json = new JSONObject(body);

                if (json.getInt("error_code") == 0) {

                    message.setFinished(true);
                    message.setStarted(false);
                    message.setFailed(false);

                    // Size and URL are set on mm, the object returned by SerialUtils.cloneObject,
                    // and mm is what gets sent.
                    MessageChat mm = SerialUtils.cloneObject(message);
                    mm.setSize(getSize(json, "audio.m4a"));
                    mm.setUrl(getUrl(json, "audio.m4a"));

                    MessageController.getInstance().send(mm, talk);

                } else {
                    onError(message, new Exception(json.getString("err_desc")));
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                onError(message, e);
            } finally {
                synchronized (UploadAudioMessageV2Task.class) {
                    uploading.remove(message.getId());
                }
            }
        });

        // With a null message nothing is recorded, so stopUpload cannot reach that job.
        if (message != null) {
            uploading.put(message.getId(), f);
        }

    }

    /**
     * E.g. bucketName "audio" and id "abc" give URL_UPLOAD + "/file/audio/abc"; returns null when
     * no entry's originalname matches.
     */
    private static String getUrl(JSONObject json, String name) throws Exception {

        JSONArray files = json.getJSONArray("files");

        for (int i = 0; i < files.length(); i++) {

            JSONObject file = files.getJSONObject(i);

            if (file.getString("originalname").equals(name)) {
                return AppConstants.URL_UPLOAD + "/file/" + file.getString("bucketName") + "/" + file.getString("id");
            }
        }

        return null;
    }

    /**
     * Returns the matching entry's size, or 0 when none matches; a missing files array throws.
     */
    private static int getSize(JSONObject json, String name) throws Exception {

        JSONArray files = json.getJSONArray("files");

        for (int i = 0; i < files.length(); i++) {

            JSONObject file = files.getJSONObject(i);

            if (file.getString("originalname").equals(name)) {
                return file.getInt("size");
            }

        }

        return 0;

    }

    /**
     * Unknown ids are ignored; cancelling a queued job keeps it from running at all, so neither
     * send nor onError is called for it.
     */
    public static synchronized void stopUpload(MessageChat message) {

        try {

            if (uploading.containsKey(message.getId())) {
                uploading.remove(message.getId()).cancel(true);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

    /**
     * Any exception raised while reporting is only logged, so nothing escapes onto the worker
     * thread.
     */
    private static void onError(MessageChat message, Exception e) {

        try {

            if (e != null) {
                Log.e(TAG, e.getMessage(), e);
                Crashlytics.logException(e);
            }

            message.setFinished(false);
            message.setStarted(false);
            message.setFailed(true);
            message.setProgress(0);

            EventBus.getDefault().post(new MessageUpdatedEvent(message));

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

    }

}
