/*
 * Uploads a GIF chat message and a small JPEG thumbnail of it to the upload server in one
 * multipart request, then sends a message that points at the stored files. doUpload queues the
 * work on one background thread, so uploads run one at a time in call order. formatMessage
 * prepares the message, getFileSize and getImageUrl read the server reply, and onError marks
 * failures. The static uploading map, locked on itself, links message ids to queued work so
 * stopUpload can cancel it, and results reach listeners only through EventBus events.
 */
package com.mivavan.chat.app.task;

import android.net.Uri;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.mivavan.chat.app.controller.ConfigController;
import com.mivavan.chat.app.controller.FirebaseController;
import com.mivavan.chat.app.controller.MessageController;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.entity.AuthenticateUser;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.type.MessageType;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.events.MessageUpdatedEvent;
import com.mivavan.chat.app.events.MessageUpdatedStatusEvent;
import com.mivavan.chat.app.util.AppUtils;

import java.io.File;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadGifTask extends AbstractUploadTask {

    private static final String TAG = "UploadGifTask";

    /**
     * Maps a local message id to the Future of its upload; every access locks on this map because
     * doUpload, the worker's cleanup and stopUpload run on different threads.
     */
    private static LongSparseArray<Future> uploading;
    /**
     * A single worker thread, so a later upload waits in the queue until the earlier one finishes
     * or is cancelled.
     */
    private static ExecutorService executor;

    static {
        uploading = new LongSparseArray<>();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Removes the temporary thumbnail; a null file (resize never ran) is skipped and any exception
     * is only logged, so cleanup cannot change the upload's outcome.
     */
    private static void delete(File file){

        try {

            if(file != null && file.delete()){
                Log.d(TAG, "upload file deleted");
            }

        } catch (Exception ex){
            Log.e(TAG, ex.getMessage(),  ex);
        }

    }

    /**
     * With a null message a new one is built from uri on the worker thread; with a given message
     * that message is re-sent from its own url and uri is not read.
     */
    public static void doUpload(TalkChat to, String uri, MessageChat message) {
        // Holding the lock across submit and put means the worker's finally, which takes the same
        // lock, cannot remove the id before it is stored, even if the task starts at once.
        synchronized (uploading) {
        Future<?> send = executor.submit(() -> {

            MessageChat upload = formatMessage(to, uri, message);
            File file = null;

            try {

                Uri auxUri = Uri.parse(upload.getUrl());

                // Writes a resized JPEG copy to a uniquely named temp file so leftover thumbnails
                // never clash; 24 and 70 are passed to AppUtils.resizeImg as given.
                file = AppUtils.resizeImg(auxUri, "upload_thumb_"+ UUID.randomUUID().toString() + ".jpg", 24, 70);

                // Hands the in-progress message to MessageController and posts it before the
                // network call, so listeners see it while the upload runs.
                MessageController.getInstance().updateImageDetails(upload);
                EventBus.getDefault().post(new MessageUpdatedEvent(upload));

                // Both parts share the form name "file"; the reply is matched by filename, so
                // "image.gif" and "thumb.jpg" here must equal the names passed to getFileSize and
                // getImageUrl.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", "image.gif", RequestBody.create(MediaType.parse("image/gif"), AppUtils.readBytes(auxUri)))
                        .addFormDataPart("file", "thumb.jpg", RequestBody.create(MediaType.parse("image/jpg"), file))
                        .build();

                AuthenticateUser user = FirebaseController.getInstance().getAuthenticateUser();
                Request request = new Request.Builder()
                        .addHeader("uid", user.getUid())
                        .addHeader("ftk", user.getFirebaseToken())
                        .addHeader("fuid", user.getFirebaseUid())
                        .addHeader("lm", user.getLoginMethod())
                        .addHeader("vs", String.valueOf(user.getVersion()))
                        .addHeader("bucket", "image")
                        .url(ConfigController.getInstance().getUploadIp() + "/upload")
                        .post(requestBody)
                        .build();

                // Blocking call on the worker thread; a network failure throws into the outer
                // catch and marks the message failed.
                Response res = client.newCall(request).execute();
                try {

                    String response = res.body().string();
                    Log.d(TAG, response);
                    JSONObject json = new JSONObject(response);

                    // error_code 0 means success; any other value fails the message with the
                    // server's err_desc text.
                    if (json.getInt("error_code") == 0) {

                        // A new message is sent that keeps the upload's local and server ids but
                        // carries the server URLs and size instead of the local uri.
                        MessageChat msg = new MessageChat("", true);

                        msg.setType(MessageType.GIF);
                        msg.setStatus(StatusType.SENT);
                        msg.setIdProfile(to.getIdProfile());
                        msg.setIdServer(upload.getIdServer());
                        msg.setIdTalk(to.getIdServer());
                        msg.setIdProfileFrom(UserController.getInstance().getUser().getId());
                        msg.setDateSent(new Date());
                        msg.setId(upload.getId());

                        msg.setStarted(false);
                        msg.setFinished(true);
                        msg.setFailed(false);
                        msg.setProgress(100L);

                        // With no "image.gif" entry in the reply, size falls back to 0 and the URL
                        // to null.
                        msg.setSize(getFileSize(json, "image.gif"));
                        msg.setUrl(getImageUrl(json, "image.gif"));
                        msg.setUrlThumb(getImageUrl(json, "thumb.jpg"));

                        MessageController.getInstance().send(msg, to);

                        upload.setFinished(true);
                        upload.setStarted(false);
                        upload.setFailed(false);
                        upload.setStatus(StatusType.SENT);

                        EventBus.getDefault().post(new MessageUpdatedStatusEvent(upload));

                    } else {
                        onError(upload, new Exception(json.getString("err_desc")));
                    }

                } finally {
                    // Closes the body whether parsing succeeded or threw, releasing the
                    // connection.
                    res.body().close();
                }

            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(),  ex);
                onError(upload, ex);
            }  finally {
                // Runs on success, failure or interruption, so the temp file is deleted and a
                // finished id no longer sits in the map.
                delete(file);
                synchronized (uploading) {
                    uploading.remove(upload.getId());
                }
            }

        });

        // With a null message the new id exists only inside the task, so nothing is stored and
        // stopUpload cannot reach that upload.
        if (message != null){
            uploading.put(message.getId(), send);
        }
        }

    }

    /**
     * A new message starts in SEND status with url and thumbnail url both set to the local uri, a
     * server id from AppUtils.msgUid() and a local id from insertImageUpload; exceptions are
     * logged and the message is returned as it stands.
     */
    private static MessageChat formatMessage(TalkChat to, String uri, MessageChat message){

       try {

           if (message == null) {

               message = new MessageChat("", true);

               message.setType(MessageType.GIF);
               message.setStatus(StatusType.SEND);
               message.setIdTalk(to.getIdServer());
               message.setIdProfile(to.getIdProfile());
               message.setIdProfileFrom(UserController.getInstance().getUser().getId());
               message.setDateSent(new Date());

               message.setStarted(true);
               message.setFinished(false);
               message.setFailed(false);
               message.setUrl(uri);
               message.setUrlThumb(uri);
               message.setIdServer(AppUtils.msgUid());
               message.setId(MessageController.getInstance().insertImageUpload(message, to));
           }

           // Applies to new and retried messages alike, moving a previously failed message back to
           // started.
           message.setStarted(true);
           message.setFinished(false);
           message.setFailed(false);
       }catch (Exception ex){
           Log.e(TAG, ex.getMessage(), ex);
       }

       return message;

    }

    /**
     * Returns the "size" of the first "files" entry whose originalname equals fileName, else 0;
     * e.g. entries thumb.jpg size 900 and image.gif size 52000 with "image.gif" give 52000. A
     * missing "files" array or originalname throws JSONException.
     */
    private static int getFileSize(JSONObject res, String fileName) throws JSONException {

        JSONArray files = res.getJSONArray("files");
        int size = 0;

        for (int i = 0; i < files.length(); i++) {

            JSONObject f = files.getJSONObject(i);

            if (f.getString("originalname").equals(fileName)){
                size = f.getInt("size");
                break;
            }

        }

        return size;

    }

    /**
     * Builds uploadIp + "/file/" + bucketName + "/" + id for the first match, or returns null;
     * bucketName "image" with id "abc" gives uploadIp + "/file/image/abc".
     */
    private static String getImageUrl(JSONObject res, String fileName) throws JSONException {

        JSONArray files = res.getJSONArray("files");
        String url = null;

        for (int i = 0; i < files.length(); i++) {

            JSONObject f = files.getJSONObject(i);

            if (f.getString("originalname").equals(fileName)){
                url = ConfigController.getInstance().getUploadIp()
                        + "/file/"
                        + f.getString("bucketName")
                        + "/"
                        + f.getString("id");
                break;
            }

        }

        return url;

    }

    /**
     * Marks the message failed with progress 0 and posts its status; ex may be null, and
     * exceptions here are swallowed so the worker's finally still runs.
     */
    private static void onError(MessageChat message, Exception ex) {
        try {

            if (ex != null) {
                Log.e(TAG, ex.getMessage(), ex);
            }

            message.setFinished(false);
            message.setStarted(false);
            message.setFailed(true);
            message.setProgress(0L);

            EventBus.getDefault().post(new MessageUpdatedStatusEvent(message));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * cancel(true) interrupts a running upload or keeps a queued one from starting; the id is
     * removed either way, because a task cancelled before it starts never reaches its own cleanup,
     * and no failure event is posted here.
     */
    public static void stopUpload(MessageChat message) {
        try {
            synchronized (uploading) {
            if (uploading.containsKey(message.getId())) {
                Future task = uploading.get(message.getId());
               if (task != null){
                   task.cancel(true);
               }
            }
            uploading.remove(message.getId());
            }
        }catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

}
