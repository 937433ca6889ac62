/*
 * Uploads an image chat message, sending the picture's bytes unchanged plus a small JPEG thumbnail
 * in one multipart request, then sends a message that points at the stored files. doUpload queues
 * the work on a single background thread, so image uploads run one at a time in call order.
 * formatMessage prepares the message, getFileSize and getImageUrl read the server reply, and
 * onError marks failures. The static uploading map, locked on itself, links message ids to queued
 * work so stopUpload can cancel it, and all results reach listeners as EventBus events.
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

/**
 * All state is static and separate from UploadGifTask, so image and GIF uploads have their own
 * queues and can run at the same time.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class UploadImageTask extends AbstractUploadTask {

    private static final String TAG = "UploadImage";

    /**
     * Maps a local message id to its upload's Future; every access locks on this map because
     * doUpload, the worker's cleanup and stopUpload run on different threads.
     */
    private static LongSparseArray<Future> uploading;
    private static ExecutorService executor;

    static {
        uploading = new LongSparseArray<>();
        // One worker thread, so a second image upload waits until the first finishes or is
        // cancelled.
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Deletes the temporary thumbnail; a null file (resize never ran) is skipped and exceptions
     * are only logged, so cleanup never alters the upload's outcome.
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
     * A null message means a new one is built from uri on the worker thread; a given message is
     * re-sent from its own url, and uri is then unused.
     */
    public static void doUpload(TalkChat to, String uri, MessageChat message) {
        // Submit and put share one lock with the worker's finally, so the id cannot be removed
        // before it is stored even if the task starts at once.
        synchronized (uploading) {
          Future<?> send = executor.submit(() -> {

             MessageChat upload = formatMessage(to, uri, message);
             File file = null;

               try {

                   Uri auxUri = Uri.parse(upload.getUrl());

                   // The message is handed to MessageController and posted before the thumbnail is
                   // made, so if resizing fails listeners have already seen it before the failure
                   // event arrives.
                   MessageController.getInstance().updateImageDetails(upload);
                   EventBus.getDefault().post(new MessageUpdatedEvent(upload));

                   // The resized copy goes to a uniquely named temp file; 24 and 70 are passed to
                   // AppUtils.resizeImg as given.
                   file = AppUtils.resizeImg(auxUri, "upload_thumb_"+ UUID.randomUUID().toString() + ".jpg", 24, 70);

                   // Both parts use the form name "file" and type image/jpg; the reply is matched
                   // by filename, so "image.jpg" and "thumb.jpg" must equal the names passed to
                   // the lookups below.
                   RequestBody requestBody = new MultipartBody.Builder()
                           .setType(MultipartBody.FORM)
                           .addFormDataPart("file", "image.jpg", RequestBody.create(MediaType.parse("image/jpg"), AppUtils.readBytes(auxUri)))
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

                   // Blocks the worker thread; any network error jumps to the outer catch and
                   // fails the message.
                   Response res = client.newCall(request).execute();
                   try {

                       String response = res.body().string();
                       Log.d(TAG, response);

                       JSONObject json = new JSONObject(response);

                       // Only error_code 0 counts as success; otherwise the server's err_desc text
                       // becomes the failure.
                       if (json.getInt("error_code") == 0) {

                           // The sent message reuses the upload's local and server ids but carries
                           // the server URLs and reported size instead of the local uri.
                           MessageChat msg = new MessageChat("", true);

                           msg.setType(MessageType.IMAGE);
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

                           // Without an "image.jpg" entry in the reply, size becomes 0 and the URL
                           // null.
                           msg.setSize(getFileSize(json, "image.jpg"));
                           msg.setUrl(getImageUrl(json, "image.jpg"));
                           msg.setUrlThumb(getImageUrl(json, "thumb.jpg"));

                           MessageController.getInstance().send(msg, to);

                           // The upload object itself is then marked sent and posted so listeners
                           // holding it update.
                           upload.setFinished(true);
                           upload.setStarted(false);
                           upload.setFailed(false);
                           upload.setStatus(StatusType.SENT);

                           EventBus.getDefault().post(new MessageUpdatedStatusEvent(upload));

                       } else {
                           onError(upload, new Exception(json.getString("err_desc")));
                       }

                    } finally {
                       // The body is closed whether parsing succeeded or threw.
                       res.body().close();
                   }

               } catch (Exception ex) {
                   Log.e(TAG, ex.getMessage(),  ex);
                   onError(upload, ex);
               }  finally {
                   // Runs after success, failure or interruption: the thumbnail is deleted and the
                   // id dropped so a finished task is not found by stopUpload.
                   delete(file);
                   synchronized (uploading) {
                       uploading.remove(upload.getId());
                   }
               }

          });

          // With a null message the id is known only inside the task, so nothing is stored and
          // stopUpload cannot cancel it.
          if (message != null){
              uploading.put(message.getId(), send);
          }
        }

    }

    /**
     * For null, builds an IMAGE message in SEND status whose url and thumbnail url are the local
     * uri, with a server id from AppUtils.msgUid() and a local id from insertImageUpload;
     * exceptions are logged and the message returned as is.
     */
    private static MessageChat formatMessage(TalkChat to, String uri, MessageChat message){

       try {

           if (message == null) {

               message = new MessageChat("", true);

               message.setType(MessageType.IMAGE);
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

           // Applied to every message, so a retried failed message is reset to started.
           message.setStarted(true);
           message.setFinished(false);
           message.setFailed(false);
       }catch (Exception ex){
           Log.e(TAG, ex.getMessage(), ex);
       }

       return message;

    }

    /**
     * Returns the "size" of the first "files" entry whose originalname equals fileName, or 0; e.g.
     * entries thumb.jpg size 900 and image.jpg size 310000 with "image.jpg" give 310000.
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
     * Returns uploadIp + "/file/" + bucketName + "/" + id for the first match, or null; bucketName
     * "image" and id "x1" give uploadIp + "/file/image/x1".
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
     * Sets failed, clears progress to 0 and posts the status; ex may be null and any exception is
     * logged and swallowed.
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
     * cancel(true) interrupts a running upload or stops a queued one from starting; removing the
     * id here matters because a task cancelled before it runs never executes its own finally, and
     * no failure event is posted.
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
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

}
