/*
 * Uploads a chat image and its thumbnail in one multipart POST to the app's upload server, then
 * sends a finished message with the file URLs the server returns. doUpload queues each job on one
 * static single-thread executor, so uploads run one at a time in call order. Each job prepares the
 * message through formatMessage, posts the request and parses the JSON reply, then either sends
 * the final message or reports through onError. Futures are kept by message id in the static
 * uploading map so stopUpload can cancel a queued or running job, and access to the map is guarded
 * by the class lock.
 */
package com.br.tallania.task;

import android.net.Uri;
import android.util.Log;

import com.br.tallania.controller.MessageController;
import com.br.tallania.controller.UserController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.type.MessageType;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.events.MessageUpdatedEvent;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.AppUtils;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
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

public class UploadImageMessageV2Task {

    private final static String TAG = "UploadImage";

    /**
     * Shared by every upload, so two jobs never run at the same time.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * A plain HashMap; every access happens in a method or block synchronized on the class.
     */
    private static Map<Long, Future> uploading = new HashMap<>();

    /**
     * One client is reused by all jobs; the two-minute write timeout bounds sending the whole
     * multipart body.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.MINUTES)
            .build();

    /**
     * Builds and inserts a new IMAGE message in SEND state when msg is null, otherwise reuses the
     * one given; either way started is set and failed and finished are cleared. If anything
     * throws, the error is logged and the message is returned as it stands, possibly without an
     * id.
     */
    private static MessageChat formatMessage(TalkChat chat, String path, MessageChat msg){
        try{
            if (msg == null){
                msg = new MessageChat("",true);
                msg.setType(MessageType.IMAGE);
                msg.setStatus(StatusType.SEND);
                msg.setIdTalk(chat.getIdServer());
                msg.setIdProfile(chat.getIdProfile());
                msg.setIdProfileFrom(UserController.getInstance().getUser().getId());
                msg.setDateSent(new Date());
                msg.setStarted(true);
                msg.setFinished(false);
                msg.setFailed(false);
                msg.setUrl(path);
                msg.setUrlThumb(path);
                msg.setIdServer(UUID.randomUUID().toString());

                msg.setId(MessageController.getInstance().insert(msg,chat));
            }

            msg.setStarted(true);
            msg.setFinished(false);
            msg.setFailed(false);

            return msg;
        }catch (Exception e){
            Log.e(TAG,e.getMessage(),e);
        }
        return msg;
    }
    /**
     * Removes the future and cancels it with interruption: a queued job never starts, and a
     * running one has its thread interrupted. A message with no entry is ignored, and a null msg
     * throws and is only logged.
     */
    public static synchronized void stopUpload(MessageChat msg){
        try {
            if (uploading.containsKey(msg.getId())) {
                Future fut = uploading.remove(msg.getId());
                fut.cancel(true);
            }
        }catch(Exception error){
            Log.e(TAG,error.getMessage(),error);
        }
    }
    /**
     * Finds the entry in "files" whose originalname matches a part name sent by doUpload and
     * builds URL_UPLOAD/file/<bucketName>/<id>; for example, bucketName "image" with id "abc"
     * gives URL_UPLOAD + "/file/image/abc". Returns null when no entry matches.
     */
    private static String getImageUrl(JSONObject json, String originalname) throws Exception{
        JSONArray array = json.getJSONArray("files");
        for (int i=0; i < array.length(); i++){
            JSONObject item = array.getJSONObject(i);
            if (item.getString("originalname").equals(originalname)){
                return AppConstants.URL_UPLOAD+"/file/"+item.getString("bucketName")+"/"+item.getString("id");
            }
        }
        return null;
    }
    /**
     * Same lookup as getImageUrl, but returns the entry's size, or 0 when nothing matches.
     */
    private static int getFileSize(JSONObject json, String originalname) throws Exception{
        JSONArray array = json.getJSONArray("files");
        for (int i=0; i < array.length(); i++){
            JSONObject item = array.getJSONObject(i);
            if (item.getString("originalname").equals(originalname)){
                return item.getInt("size");
            }
        }
        return 0;
    }
    /**
     * The job runs later on the executor. Its future is stored only when a message was passed in,
     * so a job that creates its own message cannot be stopped through stopUpload. Holding the
     * class lock here makes the put happen before the job's finally block can remove the entry.
     */
    public static synchronized void doUpload(TalkChat chat, String path, MessageChat msg){
        Future future = executor.submit(() -> {
            File file = null;
            // Every later state change and event applies to edited, whether it was created here or
            // passed in.
            MessageChat edited = formatMessage(chat, path, msg);
            try{
                Uri uri = Uri.parse(edited.getUrl());

                MessageController.getInstance().updateImageDetails(edited);
                EventBus.getDefault().post(new MessageUpdatedEvent(edited));

                // Temporary thumbnail file, removed in finally whatever the outcome; 24 and 70 are
                // passed as they stand.
                file = AppUtils.resizeImg(uri, "upload_thumb_" + UUID.randomUUID().toString() + ".jpg", 24, 70);

                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Both parts use the field name "file"; getImageUrl and getFileSize later match
                // the filenames image.jpg and thumb.jpg against originalname.
                builder.addFormDataPart("file",
                        "image.jpg",
                        RequestBody.create(MediaType.parse("image/jpg"), AppUtils.readBytes(uri))
                );
                builder.addFormDataPart("file",
                        "thumb.jpg",
                        RequestBody.create(MediaType.parse("image/jpg"), file)
                );

                RequestBody requestBody = builder.build();
                // The uid header comes from the current user, and the bucket header is always
                // "image".
                Request request = new Request.Builder()
                        .addHeader("uid", UserController.getInstance().getUserId())
                        .addHeader("bucket", "image")
                        .url(AppConstants.URL_UPLOAD+"/upload")
                        .post(requestBody)
                        .build();
                Response response = client.newCall(request).execute();

                // The body is parsed as JSON whatever the HTTP status. An error_code of 0 means
                // success; any other value turns err_desc into the failure message.
                String resp = response.body().string();
                Log.d(TAG,resp);
                JSONObject json = new JSONObject(resp);
                if (json.getInt("error_code") == 0){
                    // A new message with the local id and server id is sent with the returned
                    // URLs, the size of image.jpg, SENT status and progress 100; edited is then
                    // set to SENT and persisted.
                    MessageChat msgFinal = new MessageChat("",true);
                    msgFinal.setType(MessageType.IMAGE);
                    msgFinal.setStatus(StatusType.SENT);
                    msgFinal.setIdProfile(chat.getIdProfile());
                    msgFinal.setIdServer(edited.getIdServer());
                    msgFinal.setIdTalk(chat.getIdServer());
                    msgFinal.setIdProfileFrom(UserController.getInstance().getUser().getId());
                    msgFinal.setDateSent(new Date());
                    msgFinal.setId(edited.getId());

                    msgFinal.setStarted(false);
                    msgFinal.setFinished(true);
                    msgFinal.setFailed(false);
                    msgFinal.setProgress(100L);

                    msgFinal.setSize(getFileSize(json,"image.jpg"));
                    msgFinal.setUrl(getImageUrl(json,"image.jpg"));
                    msgFinal.setUrlThumb(getImageUrl(json,"thumb.jpg"));

                    MessageController.getInstance().send(msgFinal, chat);

                    edited.setFinished(true);
                    edited.setStarted(false);
                    edited.setFailed(false);
                    edited.setStatus(StatusType.SENT);
                    MessageController.getInstance().updateImageDetails(edited);
                } else {
                    onError(edited, new Exception(json.getString("err_desc")));
                }
            }catch (Exception error){
                // Any exception, including a parse error or a missing JSON field, marks the
                // message failed through onError.
                Log.e(TAG,error.getMessage(),error);
                onError(edited, error);
            }finally{
                // Runs after success, error or interruption; the entry is removed by edited's id
                // under the class lock.
                delete(file);
                synchronized (UploadImageMessageV2Task.class) {
                    uploading.remove(edited.getId());
                }
            }
        });
        if (msg != null){
            uploading.put(msg.getId(),future);
        }
    }
    private static void delete(File file){
        if (file != null){
            try{
                file.delete();
            }catch (Exception e){
                Log.e(TAG,e.getMessage(),e);
            }
        }
    }
    /**
     * Logs and reports the exception when one is given, marks the message failed with progress 0
     * and posts an update without persisting it. Any exception raised here is only logged.
     */
    private static void onError(MessageChat msg, Exception e) {
        try {
            if (e!= null){
                Log.e(TAG,e.getMessage(),e);
                Crashlytics.logException(e);
            }
            msg.setFinished(false);
            msg.setStarted(false);
            msg.setFailed(true);
            msg.setProgress(0L);
            EventBus.getDefault().post(new MessageUpdatedEvent(msg));
        }catch (Exception error){
            Log.e(TAG,error.getMessage(),error);
        }
    }
}
