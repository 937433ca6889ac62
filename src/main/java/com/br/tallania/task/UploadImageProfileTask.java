/*
 * Uploads the user's new profile picture and a thumbnail to Firebase Storage, then stores both
 * download URLs on the current user. doUpload reads the picked image URI from the "image_temp"
 * config, resizes it into a local file, cancels uploads an earlier task started, and starts the
 * main upload. Its completion listener makes and uploads the thumbnail, and once both download
 * URLs resolve, the user is updated and UpdateMeEvent is posted. The two UploadTask handles, the
 * listener executor and the running flag are static, so all instances share them and a new task
 * cancels what an older one began; onError rolls back the profile image fields and clears
 * image_temp.
 */
package com.br.tallania.task;

import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.UserController;
import com.br.tallania.entity.User;
import com.br.tallania.events.UpdateMeEvent;
import com.br.tallania.util.AppUtils;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class UploadImageProfileTask extends AsyncTask<String, Integer, Boolean> {

    /**
     * Local resized files; deleteImages removes them after the thumbnail upload ends or on error.
     */
    private File imageCopy = null;
    private File imageCopyThumb = null;

    /**
     * Static, so a later task's stopCurrentUploads can reach uploads started by an earlier
     * instance.
     */
    private static UploadTask uploadTask;
    private static UploadTask uploadThumbTask;
    /**
     * Set true when background work starts, and false after a successful user update or in
     * onError; other classes can read it.
     */
    public static boolean running = false;
    private String uid;

    private FirebaseStorage storage = FirebaseStorage.getInstance();
    /**
     * One executor for all instances, so listener follow-ups from every profile upload run in
     * order on a single thread.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Returns whether the upload could be started, which onPostExecute uses to decide on the
     * failure toast; any Throwable escaping doUpload is logged and reported.
     */
    @Override
    protected Boolean doInBackground(String... params) {
        running = true;
        try{
            return doUpload();
        }catch (Throwable error) {
            Crashlytics.logException(error);
            Log.e("UploadImageProfile", error.getMessage(), error);
        }
        return false;
    }
    /**
     * Returning true only means the main upload was started. Its result arrives later through
     * listeners, so a later failure goes through onError and shows no toast.
     */
    private boolean doUpload(){
        try {
            // Cancelling first lets an earlier task's listener see a cancelled result and skip its
            // rollback.
            stopCurrentUploads();
            uid = UserController.getInstance().getUserId();
            // Resized with 640 and 90 as given; the storage path below ends with this file's name,
            // under profile/<uid>.
            imageCopy = AppUtils.resizeImg(Uri.parse(ConfigController.getInstance().getConfig("image_temp")),"profile.jpg",640,90);
            Uri uri = FileProvider.getUriForFile(MyApplication.getAppContext(),MyApplication.getAppContext().getPackageName()+".fileprovider",imageCopy);

            StorageMetadata metadata = new StorageMetadata.Builder()
                    .setContentType("image/jpg")
                    .setCacheControl("max-age=" + 31536000)
                    .build();

            // Requests a forced refresh of the app token; the returned task is not waited on.
            storage.getApp().getToken(true);

            StorageReference fileRef = storage.getReference()
                    .child("profile")
                    .child(uid)
                    .child(imageCopy.getName());

            // Stored in the static field so the next task can cancel it.
            uploadTask = fileRef.putFile(uri, metadata);

            uploadTask.addOnCompleteListener(completeTask ->
                executor.execute(()->{
                    if (completeTask.isSuccessful()) {
                        try {
                            // Reports 90 before the thumbnail work and 100 once both URLs arrive.
                            onProgressUpdate(90);

                            // The thumbnail is made from the resized content URI, not the original
                            // pick, with 120 and 90 as given; it goes to profile/<uid>/thumb/<same
                            // name>.
                            imageCopyThumb = AppUtils.resizeImg(uri, "profile_thumb.jpg", 120, 90);
                            Uri uriThumb = FileProvider.getUriForFile(MyApplication.getAppContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", imageCopyThumb);

                            StorageReference fileRefThumb = storage.getReference().child("profile").child(uid).child("thumb").child(imageCopy.getName());

                            uploadThumbTask = fileRefThumb.putFile(uriThumb, metadata);

                            // A successful thumbnail leads to fetching the main download URL and
                            // then the thumbnail's; a failed thumbnail that was not cancelled goes
                            // to onError. In every case except cancellation, the local files are
                            // then deleted on the executor.
                            uploadThumbTask.addOnCompleteListener(completeThumbTask -> {
                                if (completeThumbTask.isSuccessful()){
                                completeTask.getResult().getStorage().getDownloadUrl().addOnCompleteListener(downloadUrlTask ->
                                    completeThumbTask.getResult().getStorage().getDownloadUrl().addOnCompleteListener(downloadUrlThumbTask ->
                                            executor.execute(()->{
                                                try {
                                                    onProgressUpdate(100);
                                                    User me = UserController.getInstance().getUser();
                                                    // The md5 is copied from "image_md5_temp", both URLs
                                                    // and needEval true are set, and image_temp is
                                                    // cleared; the user is saved before UpdateMeEvent so
                                                    // listeners read the new values.
                                                    me.getUserConfig().setImageMd5(ConfigController.getInstance().getConfig("image_md5_temp"));
                                                    me.getUserDetail().setImgProfile(downloadUrlTask.getResult().toString());
                                                    me.getUserDetail().setImgProfileThumb(downloadUrlThumbTask.getResult().toString());
                                                    me.getUserDetail().setNeedEval(true);
                                                    ConfigController.getInstance().insert("image_temp", "");
                                                    UserController.getInstance().update(me);
                                                    EventBus.getDefault().post(new UpdateMeEvent());
                                                    running = false;
                                                }catch (Exception e){
                                                    onError(e);
                                                }
                                            })
                                    )
                                );
                                }else if (!completeThumbTask.isCanceled()){
                                    onError(completeThumbTask.getException());
                                }
                                if (!completeThumbTask.isCanceled()) {
                                    executor.execute(()-> {
                                        deleteImages();
                                    });
                                }
                            });
                        } catch (Exception errora) {
                            // This call uses AsyncTask's static execute, so onError runs on
                            // AsyncTask's default serial executor rather than this class's
                            // executor.
                            execute(() -> {
                                onError(errora);
                            });
                        }
                    } else if (completeTask.isCanceled()) {
                        // Cancelled by a newer task, which now owns the shared uploads, files and
                        // image_temp.
                    } else {
                        // Main upload failed: the local files are removed, and onError then rolls
                        // back the user fields and image_temp.
                        deleteImages();
                        onError(completeTask.getException());
                    }
                })
            );
        }catch (Throwable e){
            onError(e);
            return false;
        }
        return true;
    }
    /**
     * Only in-progress uploads are cancelled; finished ones are left as they are and the handles
     * are not cleared.
     */
    private void stopCurrentUploads(){
        try{
            if ((uploadTask != null) && (uploadTask.isInProgress())){
                uploadTask.cancel();
            }
            if ((uploadThumbTask != null) && (uploadThumbTask.isInProgress())){
                uploadThumbTask.cancel();
            }
        }catch (Exception erro){
            Crashlytics.logException(erro);
        }
    }


    /**
     * Null fields are skipped, and delete failures are only reported.
     */
    private void deleteImages(){
        try {
            if (imageCopy != null) {
                imageCopy.delete();
            }
            if (imageCopyThumb != null) {
                imageCopyThumb.delete();
            }
        }catch (Exception error){
            Crashlytics.logException(error);
        }
    }

    /**
     * Cancels the shared uploads, deletes the files, clears the user's image URLs and needEval,
     * clears image_temp and posts UpdateMeEvent so the UI reflects the rollback; running is reset
     * even when this cleanup throws.
     */
    private void onError(Throwable error){
        try {
            stopCurrentUploads();
            deleteImages();
            User me = UserController.getInstance().getUser();
            if ((me != null) && (me.getUserDetail() != null)){
                me.getUserDetail().setImgProfile("");
                me.getUserDetail().setImgProfileThumb("");
                me.getUserDetail().setNeedEval(false);
                UserController.getInstance().update(me);
            }
            ConfigController.getInstance().insert("image_temp", "");
            EventBus.getDefault().post(new UpdateMeEvent());
            if (error != null){
                Log.e("UploadImageProfile", error.getMessage(), error);
            }
        }catch (Exception e){ Crashlytics.logException(e); }
        running = false;
    }
    /**
     * The toast appears only when doUpload could not start the upload or doInBackground caught an
     * error.
     */
    @Override
    protected void onPostExecute(Boolean success) {
        if (!success){
            Toast.makeText(MyApplication.getAppContext(),  MyApplication.getAppContext().getText(R.string.image_profile_upload_fail), Toast.LENGTH_LONG).show();
        }
        super.onPostExecute(success);
    }
}
