/*
 * Binds one image chat message to a recycled row and handles taps on the image. Own images load
 * their local file through a FileProvider URI, with an overlay chosen from the upload state and a
 * delivery icon. Received images show a thumbnail when one is set, blurred from API 16 on, and
 * otherwise the file at the message URL or a default image. A tap outside action mode finds the
 * message by adapter position, asks for storage permissions if they are missing, and then opens
 * the full-screen viewer, starts or cancels an upload, or starts or cancels a download. Both bind
 * and tap report exceptions to Crashlytics instead of throwing.
 */
package com.br.tallania.widget.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.br.tallania.ChatActivity;
import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.SingleTouchImageViewActivity;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.MessageSeparator;
import com.br.tallania.entity.type.MessageType;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.task.DownloadImagesTask;
import com.br.tallania.task.DownloadImagesV2Task;
import com.br.tallania.task.UploadImageMessageTask;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.PicassoBigCache;
import com.crashlytics.android.Crashlytics;
import com.google.common.base.Strings;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import pub.devrel.easypermissions.EasyPermissions;

public class MessageImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, MessageHolder, EasyPermissions.PermissionCallbacks {

    /**
     * Request code sent with the storage permission request from launchDownload.
     */
    public static final int RC_STORAGE_PERMS_DOWNLOAD = 103;
    private static final String TAG = "MessageImageHolder";
    private static java.text.DateFormat dateFormat = DateFormat.getTimeFormat(MyApplication.getAppContext());
    /**
     * Cast from the view's context, so the row must be inflated with an Activity context or the
     * constructor throws ClassCastException.
     */
    private Activity context;

    private MessageRecyclerViewAdapter adapter;

    private ProgressBar loading;
    private ImageView image;
    private TextView timeTextView;
    private ImageView messageStatus;
    private View bgLoading;
    private ImageView cancel;
    private LinearLayout centerActionLayout;
    private RelativeLayout loadingLayout;

    private View bubble;

    public MessageImageHolder(View view, MessageRecyclerViewAdapter adapter) {
        super(view);
        context = (Activity) view.getContext();
        this.adapter = adapter;

        loading = (ProgressBar) view.findViewById(R.id.loading);
        image = (ImageView) view.findViewById(R.id.message_image);
        timeTextView = (TextView) view.findViewById(R.id.time_text);
        messageStatus = (ImageView) view.findViewById(R.id.user_reply_status);
        bgLoading = view.findViewById(R.id.bg_loading);
        cancel = (ImageView) view.findViewById(R.id.cancel);
        centerActionLayout = (LinearLayout) view.findViewById(R.id.actionLayout);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.uploadDownloadLayout);

        bubble = view.findViewById(R.id.bubble);

        // Only the image view is clickable, and this holder's onClick handles it.
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!ChatActivity.ON_ACTION_MODE) {
            launchDownload();
        }
    }

    @Override
    public void bindMessage(final MessageChat img, MessageChat previousMessage) {
        // The whole bind is wrapped, so a message with, for example, a null date or status is
        // logged instead of crashing, and the row may then be left partly bound.
        try {
            timeTextView.setText(dateFormat.format(img.getDateSent()));
            // The spinner starts visible here; only the own-message status branches below hide it
            // directly.
            loading.setVisibility(View.VISIBLE);

            if (img.isMine()) {
                final boolean isGroupMessagePrevious;
                if (previousMessage != null) {
                    Calendar mensagem_calendario = Calendar.getInstance();
                    mensagem_calendario.setTime(img.getDateSent());
                    Calendar mensagem_anterior_calendario = Calendar.getInstance();
                    mensagem_anterior_calendario.setTime(previousMessage.getDateSent());
                    // Grouping for own images: the previous message is also own and falls on the
                    // same year and day of year.
                    isGroupMessagePrevious = previousMessage.isMine() && mensagem_calendario.get(Calendar.YEAR) == mensagem_anterior_calendario.get(Calendar.YEAR) && mensagem_calendario.get(Calendar.DAY_OF_YEAR) == mensagem_anterior_calendario.get(Calendar.DAY_OF_YEAR);
                } else {
                    isGroupMessagePrevious = false;
                }

                if (isGroupMessagePrevious) {
                    bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal_ext);
                } else {
                    bubble.setBackgroundResource(R.drawable.balloon_outgoing_normal);
                }

                String urlCache = null;

                // A file path becomes a content URI from this app's FileProvider (authority:
                // package name plus ".fileprovider"). getUriForFile throws when the path lies
                // outside the provider's configured roots, and the raw URL string is then loaded
                // as it is.
                if (!AppUtils.isEmpty(img.getUrl())) {
                    try {
                        File file = new File(img.getUrl());
                        urlCache = FileProvider.getUriForFile(MyApplication.getAppContext(),
                                MyApplication.getAppContext().getPackageName() + ".fileprovider", file).toString();
                    } catch (Exception ex) {
                        urlCache = img.getUrl();
                    }

                }
                // With no URL, nothing is loaded and the ImageView keeps whatever it last showed.
                if (urlCache != null) {
                    PicassoBigCache.getInstance().getPicassoBigCache().load(urlCache)
                            .fit()
                            .centerCrop()
                            .into(image);
                }

                // Upload overlay: finished hides both layouts; started shows the progress layout,
                // indeterminate while progress is 0 or less; any other state shows the center
                // action layout.
                if (img.isFinished()) {
                    loadingLayout.setVisibility(View.GONE);
                    centerActionLayout.setVisibility(View.GONE);
                } else {
                    if (img.isStarted()) {
                        loadingLayout.setVisibility(View.VISIBLE);
                        centerActionLayout.setVisibility(View.GONE);
                        // The long progress value is narrowed to int for the bar.
                        loading.setProgress(new Long(img.getProgress()).intValue());
                        loading.setIndeterminate(img.getProgress() <= 0);
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        centerActionLayout.setVisibility(View.VISIBLE);
                    }
                }

                timeTextView.setText(
                        dateFormat.format(img.getDateSent()));

                // Same status icons as the other holders: SENT, OTHER_RECEIVED and
                // OTHER_VISUALIZED each hide the spinner, and any other status shows the clock.
                if (img.getStatus().equals(StatusType.SENT)) {
                    loading.setVisibility(View.GONE);
                    messageStatus.setImageResource(R.drawable.ic_done_black_18dp);
                } else if (img.getStatus().equals(StatusType.OTHER_RECEIVED)) {
                    loading.setVisibility(View.GONE);
                    messageStatus.setImageResource(R.drawable.ic_done_all_black_18dp);
                } else if (img.getStatus().equals(StatusType.OTHER_VISUALIZED)) {
                    loading.setVisibility(View.GONE);
                    messageStatus.setImageResource(R.drawable.ic_done_send_all_black_18dp);

                } else {

                    messageStatus.setImageResource(R.drawable.ic_schedule_black_18dp);
                }

            } else {

                final boolean isGroupMessagePrevious;
                if (previousMessage != null) {
                    Calendar mensagem_calendario = Calendar.getInstance();
                    mensagem_calendario.setTime(img.getDateSent());
                    Calendar mensagem_anterior_calendario = Calendar.getInstance();
                    mensagem_anterior_calendario.setTime(previousMessage.getDateSent());
                    isGroupMessagePrevious = !previousMessage.isMine()
                            && mensagem_calendario.get(Calendar.YEAR) == mensagem_anterior_calendario.get(Calendar.YEAR) && mensagem_calendario.get(Calendar.DAY_OF_YEAR) == mensagem_anterior_calendario.get(Calendar.DAY_OF_YEAR)
                            && !(previousMessage instanceof MessageSeparator);
                } else {
                    isGroupMessagePrevious = false;
                }

                if (isGroupMessagePrevious) {
                    bubble.setBackgroundResource(R.drawable.balloon_incoming_normal_ext);
                } else {
                    bubble.setBackgroundResource(R.drawable.balloon_incoming_normal);
                }

                // Received image with a thumbnail URL: blur is applied only from API 16 on, older
                // versions load the thumbnail plain, and both fall back to default_avatar on
                // error.
                if (!Strings.isNullOrEmpty(img.getUrlThumb())) {
                    if (Build.VERSION.SDK_INT < 16) {
                        PicassoBigCache.getInstance().getPicassoBigCache().load(img.getUrlThumb())
                                .fit()
                                .centerCrop()
                                .error(R.drawable.default_avatar)
                                .into(image);
                    } else {

                        PicassoBigCache.getInstance().getPicassoBigCache().load(img.getUrlThumb())
                                .transform(new BlurTransformation(MyApplication.getAppContext()))
                                .fit()
                                .centerCrop()
                                .error(R.drawable.default_avatar)
                                .into(image);
                    }


                    // Here the overlay depends only on whether a download has started: started
                    // shows progress, and anything else, finished included, shows the action
                    // layout.
                    if (img.isStarted()) {
                        centerActionLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.VISIBLE);
                        loading.setProgress(new Long(img.getProgress()).intValue());
                        loading.setIndeterminate(img.getProgress() <= 0);
                    } else {
                        centerActionLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                } else {
                    Uri uri;
                    // getUriForFile is not caught locally here, so a path outside the provider's
                    // roots ends the bind in the outer catch.
                    if (!Strings.isNullOrEmpty(img.getUrl())) {
                        uri = FileProvider.getUriForFile(MyApplication.getAppContext(),
                                MyApplication.getAppContext().getPackageName() + ".fileprovider", new File(img.getUrl()));
                        PicassoBigCache.getInstance().getPicassoBigCache().load(uri.toString())
                                .fit()
                                .centerCrop()
                                .into(image);
                    } else {
                        PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.default_avatar)
                                .fit()
                                .centerCrop()
                                .into(image);
                    }
                    // Both overlays are hidden in this branch, whatever the transfer state.
                    centerActionLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Acts on the message at the holder's current adapter position; a negative position
     * (NO_POSITION, while the row is detached or being removed) is ignored.
     */
    private void launchDownload() {
        Log.d(TAG, "launchDownload");

        try {
            if (getAdapterPosition() >= 0) {
                final MessageChat clicked = adapter.getMessages().get(getAdapterPosition());
                // Without both storage permissions it requests them through the Activity and
                // returns without acting on this tap.
                if (!EasyPermissions.hasPermissions(context, "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    EasyPermissions.requestPermissions(context, context.getResources().getString(R.string.permission_read_write_storage), RC_STORAGE_PERMS_DOWNLOAD,
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
                // Only IMAGE messages are handled and other types do nothing; an empty URL shows a
                // generic error toast.
                if (clicked.getType().equals(MessageType.IMAGE)) {
                    if (!AppUtils.isEmpty(clicked.getUrl())) {

                        if (clicked.isMine()) {
                            Log.d(TAG, "clicked.isMine");

                            // Own image: a finished, not failed upload opens the viewer with the
                            // local path; a failed one uploads the same path again; a started one
                            // cancels its upload by message id.
                            if (clicked.isFinished() && !clicked.isFailed()) {
                                Log.d(TAG, "img.isFinished() && !img.isFailed()");

                                Intent intent = new Intent(context, SingleTouchImageViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("file", clicked.getUrl());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if (clicked.isFailed()) {
                                    Log.d(TAG, "img.isFailed()");
                                    uploadImage(clicked.getUrl(), clicked);

                                } else if (clicked.isStarted()) {
                                    Log.d(TAG, "img.isStarted()");
                                    UploadImageMessageTask.stopUpload(clicked.getId());
                                } else {
                                    Log.d(TAG, "vish");
                                }
                            }
                        } else {
                            Log.d(TAG, "!clicked.isMine");

                            if (clicked.getUrl().contains("http") || !(clicked.getUrl().contains("/") || clicked.getUrl().contains("\\/"))) {
                                // Not started, or failed, starts a download; started and not
                                // failed cancels the running one.
                                if (!clicked.isStarted() || clicked.isFailed()) {
                                    Log.d(TAG, "!img.isStarted() || img.isFailed()");

                                    // URLs containing "firebase" go to DownloadImagesTask on the
                                    // thread pool executor and all others to DownloadImagesV2Task;
                                    // cancellation below uses the matching task class.
                                    if (clicked.getUrl().contains("firebase")) {
                                        new DownloadImagesTask().executeOnExecutor(
                                                AsyncTask.THREAD_POOL_EXECUTOR,
                                                clicked);
                                    } else {
                                        DownloadImagesV2Task.startDownload(clicked);
                                    }

                                } else {
                                    if (clicked.isStarted()) {
                                        Log.d(TAG, "img.isStarted");

                                        if (clicked.getUrl().contains("firebase")) {
                                            DownloadImagesTask.stopDownload(clicked.getId());
                                        } else {
                                            DownloadImagesV2Task.stopDownload(clicked);
                                        }
                                    } else {
                                        Log.d(TAG, "vish");
                                    }
                                }
                            } else {
                                Intent intent = new Intent(context, SingleTouchImageViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("file", clicked.getUrl());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }

                        }

                    } else {
                        Toast.makeText(context, context.getText(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void uploadImage(String url, MessageChat img) {
        // Runs on AsyncTask's thread pool, so uploads proceed in parallel instead of queueing on
        // the serial default executor.
        new UploadImageMessageTask(adapter.getTalkChat(), url, img).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
