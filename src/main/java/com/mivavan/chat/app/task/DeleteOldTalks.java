package com.mivavan.chat.app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.mivavan.chat.app.controller.TalkController;
import com.mivavan.chat.app.util.AppUtils;

/**
 * Runs TalkController.getInstance().deleteOldTalks() on the AsyncTask background thread. Any
 * exception is logged and passed to AppUtils.logException, and the task returns null on every
 * path.
 */
public class DeleteOldTalks extends AsyncTask<Void, Void, Void> {
    public static final String TAG="DeleteOldTalks";

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            TalkController.getInstance().deleteOldTalks();
        } catch (Exception e) {
            Log.e(TAG,e.getMessage(),e);
            AppUtils.logException(e);
        }
        return null;
    }
}
