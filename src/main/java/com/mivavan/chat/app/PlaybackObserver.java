/*
 * Receives playback notifications for one chat audio message and keeps its start and final times
 * in step with the player of the activity reached through parent. onNext seeks to a saved position
 * inside the clip, records the duration and current progress, and posts an UpdateSongTime for this
 * message after 10 ms. onComplete marks the message stopped with its start time at the end, and
 * onError passes a new StopPlayingEvent to e_2.a().a.
 */
package com.mivavan.chat.app;

import android.util.Log;

import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.StopPlayingEvent;
import com.mivavan.chat.app.util.AppUtils;

import e.b.a.b_2;
import e.b.f_2;

import org.greenrobot.eventbus.e_2;

class PlaybackObserver implements f_2<Boolean> {

    final ChatActivity$4 parent;

    final MessageChat message;

    PlaybackObserver(ChatActivity$4 parent, MessageChat message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void onComplete() {
        Log.d("ChatActivity", "on complete audio");
        try {
            message.setPlaying(false);
            message.setStartTime(message.getFinalTime());
        } catch (Exception e) {
            Log.e("ChatActivity", e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ChatActivity", e.getLocalizedMessage(), e);
        try {
            e_2.a().a(new StopPlayingEvent());
        } catch (Exception ex) {
            Log.e("ChatActivity", ex.getLocalizedMessage(), ex);
        }
    }

    @Override
    public void onNext(Boolean aBoolean) {
        try {
            // Seeks only for a saved position strictly between 0 and the final time, since 0 is
            // already the start.
            if (message.getStartTime() > 0d && message.getStartTime() < message.getFinalTime()) {
                parent.activity.mRxAudioPlayer.getMediaPlayer().seekTo((int) message.getStartTime());
            }
            final int duration = parent.activity.mRxAudioPlayer.getMediaPlayer().getDuration();
            message.setFinalTime(duration);
            // progress() is multiplied by 1000 to match the milliseconds that seekTo and
            // getDuration use.
            message.setStartTime(parent.activity.mRxAudioPlayer.progress() * 1000);
            parent.activity.myHandler.postDelayed(parent.activity.new UpdateSongTime(message), 10);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public void onSubscribe(b_2 d) {
        Log.d("ChatActivity", "onSubscribe");
    }
}
