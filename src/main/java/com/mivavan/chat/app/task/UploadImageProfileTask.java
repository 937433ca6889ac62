/*
 * Uploads the user's pending profile images and saves the resulting image list back on the user
 * record. Each run executes on one private background thread. It resizes every image that needs
 * upload into a full-size and a thumbnail JPEG and uploads both through UploadUtils. It then
 * rebuilds the user's image list from the successful uploads plus the images that needed no
 * upload. doUpload starts a run after cancelling any earlier one held in uploading, stopUpload
 * cancels the current run, and a run that fails outside the per-image steps schedules another, up
 * to five retries.
 */
package com.mivavan.chat.app.task;

import android.util.Log;

import androidx.core.content.FileProvider;

import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.data.controller.ConfigController;
import com.mivavan.chat.app.data.controller.UserController;
import com.mivavan.chat.app.data.entity.ImageProfile;
import com.mivavan.chat.app.data.entity.User;
import com.mivavan.chat.app.ui.profile.profileimages.ImageGallery;
import com.mivavan.chat.app.util.AppConstants;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.UploadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Upload image task
 */
@Singleton
public class UploadImageProfileTask {
    private static final String TAG = "UploadImageProfile";
    /**
     * A single thread, so runs never overlap; a new run starts only after the previous task
     * returns, since cancel(true) only interrupts it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final UserController userController;
    private final ConfigController configController;
    private final UploadUtils uploadUtils;

    /**
     * Future of the latest submitted run; read and written only while holding this object's lock.
     */
    private Future<?> uploading = null;

    @Inject
    public UploadImageProfileTask(UserController userController,
                                  ConfigController configController, UploadUtils uploadUtils) {
        this.userController = userController;
        this.configController = configController;
        this.uploadUtils = uploadUtils;
    }

    private void doUploadS3(int attempt) {
        // A one-slot array lets the task see its own Future, assigned after submit returns, so its
        // finally can tell whether uploading still points at it.
        final Future<?>[] self = new Future<?>[1];
        synchronized (this) {
        // Cancels the stored run before replacing it; doing both under the lock makes the cancel
        // and the new assignment a single step.
        stopUpload();
        uploading = self[0] = executor.submit(() -> {
            try {
                List<ImageGallery> images = userController.getImagesPendingUpload();
                // With no pending images the run does nothing, so the user record, its uploading
                // flag and the "images_temp" entry stay as they were.
                if (!images.isEmpty()) {
                    for (int i = 0; i < images.size(); i++) {
                        ImageGallery image = images.get(i);
                        if (image.isNeedUpload()) {
                            try {
                                // The full-size copy is made from the local file; the thumbnail
                                // below is made from that resized copy through a FileProvider uri
                                // whose authority is the package name plus ".fileprovider".
                                File imageProfile = AppUtils.resizeImg(image.getLocalFile(),
                                        "profile_" + image.getIndex() + ".jpg",
                                        AppConstants.IMAGE_SIZE, AppConstants.COMPRESS_QUALITY_IMAGE);
                                File imageProfileThumb =
                                        AppUtils.resizeImg(FileProvider.getUriForFile(MyApplication.getInstance().getApplicationContext(), MyApplication.getInstance().getApplicationContext().getPackageName() + ".fileprovider", imageProfile),
                                                "profile_thumb_" + image.getIndex() + ".jpg",
                                                AppConstants.IMAGE_THUMB_SIZE,
                                                AppConstants.COMPRESS_QUALITY_THUMB);
                                try {
                                    // One id names both objects, so an image yields keys
                                    // "profile/<userId>/<uuid>.jpg" and
                                    // "profile/<userId>/thumb_<uuid>.jpg".
                                    String uuid = AppUtils.msgUid();
                                    String fileNameThumb = "profile/" + userController.getUserId() + "/thumb_" + uuid + ".jpg";
                                    String fileName = "profile/" + userController.getUserId() + "/" + uuid + ".jpg";
                                    String img = uploadUtils
                                            .upload(imageProfile, fileName, "image/jpeg", 3);
                                    String thumb = uploadUtils
                                            .upload(imageProfileThumb, fileNameThumb, "image/jpeg", 3);

                                    image.setError(false);
                                    image.setImg(img);
                                    image.setThumb(thumb);
                                } finally {
                                    // temporary resized files are removed whether or not the upload succeeded
                                    try {
                                        imageProfile.delete();
                                        imageProfileThumb.delete();
                                    } catch (Exception e) {
                                        Log.e(TAG, e.getLocalizedMessage());
                                    }
                                }
                            } catch (Exception e) {
                                // A failure in resizing or uploading marks only this image as
                                // errored, and the loop goes on with the next image.
                                Log.e(TAG, e.getLocalizedMessage(), e);
                                image.setError(true);
                            }
                        }
                    }
                    // The list stored on the user leaves out failed uploads. New uploads are
                    // flagged for evaluation and take their position i as index, while images that
                    // needed no upload keep their own index and flag. For [A uploaded, B failed, C
                    // unchanged] the result is [A with index 0, C with C's index].
                    List<ImageProfile> imageProfiles = new ArrayList<>();
                    User user = userController.getUser();
                    for (int i = 0; i < images.size(); i++) {
                        ImageGallery image = images.get(i);
                        if (image.isNeedUpload() && !image.isError()) {
                            ImageProfile imageProfile = new ImageProfile();
                            imageProfile.setImg(image.getImg());
                            imageProfile.setThumb(image.getThumb());
                            imageProfile.setNeedEval(true);
                            imageProfile.setMd5(image.getMd5());
                            imageProfile.setHashImage(image.getHashImage());
                            imageProfile.setHashCroppedImage(image.getHashCroppedImage());
                            imageProfile.setIndex(i);
                            imageProfiles.add(imageProfile);
                        } else if (!image.isNeedUpload()){
                            imageProfiles.add(new ImageProfile(image.getImg(), image.getThumb(), image.getMd5(), image.getHashImage(),
                                    image.getHashCroppedImage(), image.isNeedEval(), image.getIndex()));
                        }
                    }
                    user.getUserDetail().setImages(imageProfiles);
                    user.getUserConfig().setUploading(false);
                    userController.update(user);
                    this.configController.insert("images_temp", "");
                }
            } catch (Exception e) {
                // Only errors outside the per-image steps arrive here, such as a failure loading
                // the pending list or saving the user.
                Log.e(TAG, e.getMessage(), e);
                onError(e);
                // doUpload passes 0, so retries run with attempts 1 through 5 and stop after the
                // sixth failed run. Each retry's stopUpload cancels this still-running task and
                // queues the new run behind it.
                if (attempt < 5) {
                    doUploadS3(attempt + 1);
                }
            } finally {
                synchronized (this) {
                    // A retry or a later doUpload may already have stored a newer Future; the
                    // identity check stops this task from clearing it.
                    if (uploading == self[0]) {
                        uploading = null;
                    }
                }
            }
        });
        }
    }

    /**
     * Only logs; the null check lets callers pass no exception.
     */
    private static void onError(Exception error) {
        try {
            if (error != null) {
                Log.e(TAG, error.getMessage(), error);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Upload all pending profile images one by one
     */
    public void doUpload() {
        doUploadS3(0);
    }

    /**
     * Stop uploading task
     */
    public void stopUpload() {
        try {
            synchronized (this) {
            if (uploading != null) {
                uploading.cancel(true);
                // Clearing the field means the next doUpload finds nothing to cancel.
                uploading = null;
            }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
