/*
 * Background task that blocks one chat profile and then refreshes the chat screen. doInBackground
 * passes only the first TalkChat argument to BlockProfileController.add; afterwards the activity
 * shows the blocked message, rebuilds its options menu and calls checkTalkStatus.
 */
package com.mivavan.chat.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.mivavan.chat.app.controller.BlockProfileController;
import com.mivavan.chat.app.entity.TalkChat;

class BlockUserTask extends AsyncTask<com.mivavan.chat.app.entity.TalkChat, Void, Void> {

    final ChatActivity activity;

    BlockUserTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(TalkChat... params) {
        BlockProfileController.getInstance().add(params[0]);
        return null;
    }

    @Override
    protected void onPostExecute(final Void result) {
        super.onPostExecute(result);
        activity.runOnUiThread(() -> {
            Toast.makeText(activity.getApplicationContext()
                    , R.string.blocked_message, Toast.LENGTH_SHORT).show();
            activity.invalidateOptionsMenu();
            activity.checkTalkStatus();
        });
    }

}
