/*
 * Downloads a message's audio into an "audios" directory under external storage and keeps the
 * MessageChat flags and stored status in step. startDownload first calls d_2.a with the context
 * and AppUtils.getReadPermissions(). When that returns false, it stores the SENT status and does
 * not download anything. Otherwise it marks the message started and hands the url to
 * DownloadManager. The callbacks then either go through failure, or they store the SENT status and
 * the local file path inside SingletonExecutor.execute. Each change is announced by passing a
 * MessageUpdatedEvent or MessageUpdatedStatusEvent to e_2.a().a.
 */
package com.mivavan.chat.app.task;

import android.os.Environment;
import android.util.Log;

import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.dao.MessageDao;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.events.MessageUpdatedEvent;
import com.mivavan.chat.app.events.MessageUpdatedStatusEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.SingletonExecutor;

import java.io.File;

import org.greenrobot.eventbus.e_2;

import pub.devrel.easypermissions.d_2;

public class DownloadAudioTask {

    private static final String TAG = "DownloadAudioTask";

    /**
     * Shared error path. It clears started and finished, sets failed and resets progress to 0. It
     * then passes a MessageUpdatedEvent, not the status event sent at start. A null exception only
     * skips the log line.
     */
    private static void failure(final MessageChat msg, Exception e) {
        if (e != null) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
        msg.setStarted(false);
        msg.setFinished(false);
        msg.setFailed(true);
        msg.setProgress(0);
        e_2.a().a(new MessageUpdatedEvent(msg));
    }

    public static void startDownload(final MessageChat msg) {
        try {
            if (d_2.a(MyApplication.getInstance().getApplicationContext(), AppUtils.getReadPermissions())) {
                msg.setFinished(false);
                msg.setStarted(true);
                msg.setFailed(false);
                // Listeners get the started state before any directory or network work begins.
                e_2.a().a(new MessageUpdatedStatusEvent(msg));
                final File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "audios");
                // The directory is created when missing, and the download goes ahead even if
                // mkdirs returns false.
                if (!dir.exists()) {
                    if (dir.mkdirs()) {
                        Log.d(TAG, "Directory audios created...");
                    }
                }
                // The url, directory path and ".3gp" suffix go to DownloadManager. Progress
                // callbacks are ignored, so progress stays at whatever value the message already
                // had.
                DownloadManager.download(msg.getUrl(), dir.getPath(), ".3gp", new DownloadManager.Callback() {
                    @Override
                    public void onDownloadStarted(long total) {

                    }

                    @Override
                    public void onDownloadProgress(long progress) {

                    }

                    @Override
                    public void onDownloadError(Exception e) {
                        failure(msg, e);
                    }

                    @Override
                    public void onDownloadComplete(final File outputFile) {
                        // Completion work is handed to SingletonExecutor.execute. The SENT status
                        // is stored before the url is switched to the local file, so a failure in
                        // modifyPath leaves the status saved but the path unsaved, and the message
                        // is marked failed.
                        SingletonExecutor.execute(() -> {
                            try {
                                msg.setStatus(StatusType.SENT);
                                MessageDao.getInstance().modifyStatus(StatusType.SENT, msg);
                                // From here on the message url is the absolute path of the
                                // downloaded file, which modifyPath then persists.
                                msg.setUrl(outputFile.getAbsolutePath());
                                msg.setFinished(true);
                                msg.setStarted(false);
                                msg.setFailed(false);
                                MessageDao.getInstance().modifyPath(msg);
                                e_2.a().a(new MessageUpdatedEvent(msg));
                            } catch (Exception e) {
                                failure(msg, e);
                            }
                        });
                    }
                });
            } else {
                // When d_2.a returns false, all three flags are cleared and SENT is still stored.
                // The message is therefore neither failed nor downloading, and it keeps its remote
                // url.
                msg.setFinished(false);
                msg.setStarted(false);
                msg.setFailed(false);
                msg.setStatus(StatusType.SENT);
                MessageDao.getInstance().modifyStatus(StatusType.SENT, msg);
                e_2.a().a(new MessageUpdatedStatusEvent(msg));
            }
        } catch (Exception e) {
            // Exceptions thrown before the callbacks, for example from the storage directory, the
            // DAO or DownloadManager.download, also end in failure.
            failure(msg, e);
        }
    }
}
