/*
 * Uploads one chat image and a small thumbnail to Firebase Storage, then sends a finished message
 * that carries both download URLs. doInBackground creates and inserts a local message when none
 * was given, registers the task by message id in the static uploads map, and starts the full-size
 * upload. That upload's listeners chain the thumbnail upload, both download-URL lookups and the
 * final send, and each follow-up step is handed to a per-task single-thread executor. Progress of
 * the main upload is reported as a percentage. Failures go through errorSend, which marks the
 * message failed and deletes whatever already reached storage, and stopUpload lets other code
 * cancel an upload by message id.
 */
package com.br.tallania.task;

import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.br.tallania.MyApplication;
import com.br.tallania.controller.MessageController;
import com.br.tallania.controller.UserController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.type.MessageType;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.events.MessageUpdatedEvent;
import com.br.tallania.util.AppUtils;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class UploadImageMessageTask extends AsyncTask<Void, Integer, String> {

    /**
     * Running tasks keyed by local message id. Entries are added in doInBackground and removed
     * either after a successful send or by stopUpload, which also uses this map to reach the task
     * it cancels.
     */
    private static ConcurrentHashMap<Long,UploadImageMessageTask> uploads = new ConcurrentHashMap<>();

    private MessageController msgController = MessageController.getInstance();

    /**
     * May be null at construction, in which case doInBackground builds it; path is used only for
     * that new message.
     */
    private MessageChat msg;
    private TalkChat t;
    private String path;

    private FirebaseStorage storage = FirebaseStorage.getInstance();
    /**
     * Temporary file from AppUtils.resizeImg; errorSend and onCancelled delete it.
     */
    private File imageCopyThumb = null;
    /**
     * Kept so errorSend and onCancelled can cancel these uploads or delete what they stored.
     */
    private UploadTask uploadTask;
    private UploadTask uploadThumbTask;

    /**
     * Runs listener follow-ups in submission order on one thread, separate from the listener
     * callback thread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public UploadImageMessageTask(TalkChat t, String path, MessageChat msg){
        this.path = path;
        this.msg = msg;
        this.t = t;
    }
    /**
     * The map lock makes the check, cancel and remove one step against other stopUpload calls.
     * onCancelled is called directly after cancel(true), so the storage and thumbnail cleanup runs
     * here. An id with no entry does nothing.
     */
    public static void stopUpload(Long id){
        Log.i("UploadImages","stopUpload");
        synchronized (uploads){
            if (uploads.containsKey(id)){
                uploads.get(id).cancel(true);
                uploads.get(id).onCancelled();
                uploads.remove(id);
            }
        }

    }
    @Override
    protected String doInBackground(Void... i) {
        try {
            // With no message passed in, a new IMAGE message in SEND status gets a random server
            // id, is inserted, and takes the id that insert returns. Both url and urlThumb point
            // at the local path until the upload ends.
            if (msg == null){
                msg = new MessageChat("",true);
                msg.setType(MessageType.IMAGE);
                msg.setStatus(StatusType.SEND);
                msg.setIdTalk(t.getIdServer());
                msg.setIdProfile(t.getIdProfile());
                msg.setIdProfileFrom(UserController.getInstance().getUser().getId());
                msg.setDateSent(new Date());
                msg.setStarted(true);
                msg.setFinished(false);
                msg.setFailed(false);
                msg.setUrl(path);
                msg.setUrlThumb(path);
                msg.setIdServer(UUID.randomUUID().toString());

                msg.setId(msgController.insert(msg,t));
            }
            // Registered only once the id is known; a passed-in message keeps its existing id.
            uploads.put(msg.getId(),this);

            // Resets the flags so that a retried message which had failed shows as started again.
            msg.setStarted(true);
            msg.setFinished(false);
            msg.setFailed(false);

            Uri uri = Uri.parse(msg.getUrl());

            // The started state is saved and broadcast before any network work, so the pending
            // image appears first.
            MessageController.getInstance().updateImageDetails(msg);
            EventBus.getDefault().post(new MessageUpdatedEvent(msg));

            // The thumbnail is made from the local URI before the upload, with 24 and 70 passed as
            // they stand; the success listener later reads this file through FileProvider.
            imageCopyThumb = AppUtils.resizeImg(uri,"upload_thumb_"+ UUID.randomUUID().toString()+".jpg",24,70);

            // Path is messages/<profile id>/<server id>; the thumbnail uses messages/<profile
            // id>/thumb/<server id>, so both share the server id.
            StorageReference fileRef = storage.getReference().child("messages").child(msg.getIdProfile()).child(msg.getIdServer());
            // A max-age of 31536000 seconds equals 365 days × 86400 seconds.
            StorageMetadata metadata = new StorageMetadata.Builder()
                    .setContentType("image/jpg")
                    .setCacheControl("max-age=" + 31536000)
                    .build();
            uploadTask = fileRef.putFile(uri,metadata);

            // The thumbnail upload starts only after the full image succeeds, so a failed main
            // upload never leaves a stored thumbnail.
            uploadTask.addOnSuccessListener(taskSnapshot ->
                    executor.execute(() -> {
                        try{
                            // Wraps the thumbnail file in a content URI through the app's
                            // "<package>.fileprovider" authority for putFile.
                            Uri thumbUri = FileProvider.getUriForFile(MyApplication.getAppContext(),MyApplication.getAppContext().getPackageName()+".fileprovider",imageCopyThumb);

                            StorageReference fileRefThumb = storage.getReference().child("messages").child(msg.getIdProfile()).child("thumb").child(msg.getIdServer());
                            uploadThumbTask = fileRefThumb.putFile(thumbUri, metadata);

                            // On thumbnail success, the main file's download URL is fetched first
                            // and then the thumbnail's; only after both complete does the final
                            // step run on the executor. Both results are read with getResult, so a
                            // failed lookup throws inside the try and ends in errorSend.
                            uploadThumbTask.addOnSuccessListener(taskSnapshotThumb ->
                                    taskSnapshot.getStorage().getDownloadUrl().addOnCompleteListener(downloadUrlTask ->
                                            taskSnapshotThumb.getStorage().getDownloadUrl().addOnCompleteListener(downloadUrlThumbTask ->
                                                    executor.execute(()->{
                                                        try {
                                                            onProgressUpdate(100);
                                                            // A fresh message is sent instead of msg. It keeps
                                                            // the same local id and server id but carries the
                                                            // remote URLs, the byte size from the main upload's
                                                            // metadata, SENT status and progress 100.
                                                            MessageChat msgFinal = new MessageChat("",true);
                                                            msgFinal.setType(MessageType.IMAGE);
                                                            msgFinal.setStatus(StatusType.SENT);
                                                            msgFinal.setIdProfile(t.getIdProfile());
                                                            msgFinal.setIdServer(msg.getIdServer());
                                                            msgFinal.setIdTalk(t.getIdServer());
                                                            msgFinal.setIdProfileFrom(UserController.getInstance().getUser().getId());
                                                            msgFinal.setDateSent(new Date());
                                                            msgFinal.setId(msg.getId());

                                                            msgFinal.setStarted(false);
                                                            msgFinal.setFinished(true);
                                                            msgFinal.setFailed(false);
                                                            msgFinal.setProgress(100L);

                                                            msgFinal.setSize(taskSnapshot.getMetadata().getSizeBytes());
                                                            msgFinal.setUrl(downloadUrlTask.getResult().toString());
                                                            msgFinal.setUrlThumb(downloadUrlThumbTask.getResult().toString());
                                                            MessageController.getInstance().send(msgFinal, t);
                                                            // The map entry is removed only after send returns;
                                                            // msg is then set to SENT and persisted, with no
                                                            // further event posted here.
                                                            uploads.remove(msg.getId());
                                                            msg.setFinished(true);
                                                            msg.setStarted(false);
                                                            msg.setFailed(false);
                                                            msg.setStatus(StatusType.SENT);
                                                            MessageController.getInstance().updateImageDetails(msg);
                                                        }catch (Exception e){
                                                            Crashlytics.logException(e);
                                                            errorSend(e);
                                                        }
                                                    })
                                            )
                                    )
                            );
                            // When the thumbnail fails, the already stored full image is deleted
                            // before the message is marked failed.
                            uploadThumbTask.addOnFailureListener(exception ->
                                executor.execute(()->{
                                    fileRef.delete();
                                    errorSend(exception);
                                })
                            );
                        }catch (Exception e){
                            errorSend(e);
                        }
                    })
            );
            // Any exception thrown inside errorSend on this path is swallowed.
            uploadTask.addOnFailureListener(exception ->
                executor.execute(()-> {
                            try {
                                errorSend(exception);
                            } catch (Exception e) {
                            }
                        }
                )
            );
            // Runs on the listener thread, not the executor. For example, 512 of 2048 bytes gives
            // (100.0 × 512) / 2048 = 25.
            uploadTask.addOnProgressListener(taskSnapshot -> {
                        double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
                        onProgressUpdate((int) progress);
                    }
            );

            // Only tells whether setup finished: "POST" once the listeners are attached, "" if
            // setup threw. The real outcome arrives later through the listeners.
            return "POST";
        }catch (Exception erro){
            // Setup failures also go through the executor, so errorSend runs on the same thread as
            // the listener failure paths.
            executor.execute(()->{
                try{
                    errorSend(erro);
                }
                catch (Exception e){}
            });
            return "";
        }
    }

    @Override
    protected void onPostExecute(String s) {

        super.onPostExecute(s);
    }

    /**
     * Marks the message failed with progress 0 and posts the event without persisting it. It then
     * deletes from storage any upload that completed successfully and removes the local thumbnail
     * file; delete failures are only logged.
     */
    private void errorSend(Exception error){
        Log.e("Upload",error.getMessage(),error);
        msg.setFinished(false);
        msg.setStarted(false);
        msg.setFailed(true);
        msg.setProgress(0L);
        EventBus.getDefault().post(new MessageUpdatedEvent(msg));
        // isSuccessful is checked first because getResult on a task that is unfinished or failed
        // throws.
        if ((uploadTask != null) && (uploadTask.isSuccessful())){
            try {
                ((UploadTask.TaskSnapshot)uploadTask.getResult()).getStorage().delete();
            } catch (Exception e){
                Log.e("UPLOAD","Erro upload",e);
            }
        }
        if ((uploadThumbTask != null) && (uploadThumbTask.isSuccessful())){
            try {
                ((UploadTask.TaskSnapshot)uploadThumbTask.getResult()).getStorage().delete();
            } catch (Exception e){
                Log.e("UPLOAD","Erro upload",e);
            }
        }
        if ((imageCopyThumb != null) && (imageCopyThumb.exists())){
            imageCopyThumb.delete();
        }
    }

    /**
     * In-progress uploads are cancelled, and finished ones have their stored file deleted;
     * getResult on a failed one throws and is only logged. The message's own state is not changed
     * here.
     */
    @Override
    protected void onCancelled() {
        Log.i("UploadImages","onCancelled");
        if (uploadTask != null) {
            if (uploadTask.isInProgress()) {
                uploadTask.cancel();
            } else {
                try {
                    ((UploadTask.TaskSnapshot) uploadTask.getResult()).getStorage().delete();
                } catch (Exception e) {
                    Log.e("UPLOAD", "Erro upload", e);
                }
            }
        }
        if (uploadThumbTask != null) {
            if (uploadThumbTask.isInProgress()) {
                uploadThumbTask.cancel();
            } else {
                try {
                    ((UploadTask.TaskSnapshot) uploadThumbTask.getResult()).getStorage().delete();
                } catch (Exception e) {
                    Log.e("UPLOAD", "Erro upload", e);
                }
            }
        }
        if ((imageCopyThumb != null) && (imageCopyThumb.exists())){
            imageCopyThumb.delete();
        }
        super.onCancelled();
    }
}
