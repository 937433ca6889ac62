/*
 * Uploads the pending profile photo whose URI is stored under the CONF_IMG_TEMP config key. Each
 * attempt resizes it into a 640 medium image and a 120 thumbnail, posts both in one multipart
 * request, and reads back a JSON reply. The current user's image fields are then updated, the
 * pending key is cleared and an UpdateMeEvent is posted. Attempts run one at a time on a
 * single-thread executor. The shared `uploading` map, guarded by locking on itself, tracks each
 * queued Future by URI so stopUpload can cancel it and failed attempts can tell whether to retry.
 */
package com.br.tallania.task;

import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.br.tallania.MyApplication;
import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.UserController;
import com.br.tallania.entity.User;
import com.br.tallania.events.UpdateMeEvent;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.AppUtils;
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

/**
 * Envia foto do perfil para o servidor de upload
 */


public class UploadImageProfileV2Task {

    private static final String TAG = "UploadImageProfile";

    /**
     * With one thread, uploads are serialized, so a retry submitted from inside a running task
     * starts only after that task returns.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A URI being present means its upload is queued or running and has not been stopped; a retry
     * replaces the entry with the new Future under the same key.
     */
    private static Map<String, Future> uploading = new HashMap<>();

    /**
     * The write timeout is much longer than the others because the request body carries two image
     * files.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.MINUTES)
            .build();


    public static void stopUpload(String uri) {
        try {
            synchronized (uploading) {
                if (uploading.containsKey(uri)) {
                    // Removing the entry before cancelling makes a task that fails afterwards see
                    // itself as stopped and skip its retry; cancel(true) also interrupts a running
                    // task.
                    uploading.remove(uri).cancel(true);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }


    /**
     * Returns the first entry in "files" whose originalname matches, built as URL_UPLOAD +
     * "/file/" + bucketName + "/" + id, or null if none match; for example bucketName "profile"
     * and id "a1" give URL_UPLOAD + "/file/profile/a1".
     */
    private static String getUrl(JSONObject obj, String originalName) throws Exception{
        JSONArray array = obj.getJSONArray("files");
        for(int i = 0; i < array.length(); i++) {
            JSONObject file = array.getJSONObject(i);
            if (file.getString("originalname").equals(originalName)) {
                return AppConstants.URL_UPLOAD + "/file/" +
                        file.getString("bucketName") + "/" + file.getString("id");
            }
        }
        return null;
    }


    public static void doUpload() {
        doUpload(0);
    }

    /**
     * count is the number of retries already made for this photo, starting at 0.
     */
    private static void doUpload(final int count){
        final String uri = ConfigController.getInstance().getConfig(AppConstants.CONF_IMG_TEMP);
        synchronized (uploading) {
        uploading.put(uri, executor.submit(() -> {
            boolean retried = false;
            try {
                // The URI is checked again when the task runs, so a task is skipped if the pending
                // key was cleared by an earlier upload or replaced by a newer photo after it was
                // queued.
                if (!"".equals(uri) && uri.equals(ConfigController.getInstance().getConfig(AppConstants.CONF_IMG_TEMP))) {
                    File imgMedium = AppUtils.resizeImg(Uri.parse(uri), "profile.jpg", 640, 90);
                    // The thumbnail is resized from the medium file, and resizeImg takes a Uri, so
                    // the file is wrapped by FileProvider; the authority string must match the
                    // app's declared provider.
                    File imgThumb = AppUtils.resizeImg(
                            FileProvider.getUriForFile(
                                    MyApplication.getAppContext(),
                                    MyApplication.getAppContext().getPackageName() + ".fileprovider",
                                    imgMedium),
                            "profile_thumb.jpg", 120, 90);

                    MultipartBody body = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", "profile.jpg", RequestBody.create(MediaType.parse("image/jpg"), imgMedium))
                            .addFormDataPart("file", "profile_thumb.jpg", RequestBody.create(MediaType.parse("image/jpg"), imgThumb))
                            .build();

                    Request request = new Request.Builder()
                            .addHeader("uid", UserController.getInstance().getUserId())
                            .addHeader("bucket", "profile")
                            .url(AppConstants.URL_UPLOAD + "/upload")
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    String responseBody = response.body().string();
                    Log.d(TAG, responseBody);
                    final JSONObject obj = new JSONObject(responseBody);
                    final int errorCode = obj.getInt("error_code");
                    // Only positive codes are reported, but any non-zero code falls through to the
                    // updates below, which then blank the image fields and set needEval to false.
                    if (errorCode > 0) {
                        onError(new Exception(obj.getString("err_desc")));
                    }

                    User me = UserController.getInstance().getUser();
                    me.getUserConfig().setImageMd5(errorCode == 0 ? ConfigController.getInstance().getConfig(AppConstants.CONF_IMG_MD5_TEMP) : "");
                    me.getUserDetail().setImgProfile(errorCode == 0 ? getUrl(obj, "profile.jpg") : "");
                    me.getUserDetail().setImgProfileThumb(errorCode == 0 ? getUrl(obj, "profile_thumb.jpg") : "");
                    me.getUserDetail().setNeedEval(errorCode == 0);

                    // Clearing the pending key makes any later queued task for the same URI skip
                    // at the check above.
                    ConfigController.getInstance().insert(AppConstants.CONF_IMG_TEMP, "");
                    UserController.getInstance().update(me);

                    EventBus.getDefault().post(new UpdateMeEvent());

                    imgMedium.delete();
                    imgThumb.delete();
                }

            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(), ex);
                onError(ex);
                // Example: attempt 0 fails and queues count 1, and so on; a failure at count 5
                // queues nothing, giving at most six attempts.
                boolean stopped;
                synchronized (uploading) {
                    stopped = !uploading.containsKey(uri);
                }
                if (count < 5 && !stopped) {
                    retried = true;
                    doUpload(count + 1);
                }
            } finally {
                // After a retry the map entry already holds the new Future, so removing it here
                // would stop stopUpload from cancelling the retry.
                if (!retried) {
                    synchronized (uploading) {
                        uploading.remove(uri);
                    }
                }
            }
        }));
        }
    }


    /**
     * Logs the error and sends it to Crashlytics, swallowing any exception so error reporting
     * never breaks the caller's flow.
     */
    private static void onError(Exception e) {
        try {
            if (e != null) {
                Log.e(TAG, e.getMessage(), e);
                Crashlytics.logException(e);
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }
}
