/*
 * Binds a chat conversation to RecyclerView rows, choosing one of eight row layouts by message
 * kind (separator, load-more, image, audio, text) and by whether the message is the user's own. It
 * also tracks multi-selection by adapter position. It drives inline audio playback through the
 * shared RxAudioPlayer. startPlay records the playing message id in idPlaying, an UpdateSongTime
 * runnable on myHandler polls the MediaPlayer to refresh that message's start and final times and
 * redraw its row, and stopPlaying clears the playing flag of audio messages. Selection and
 * playback both address rows by index, so they assume the messages list keeps its order.
 */
package com.br.tallania.widget.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.br.tallania.R;
import com.br.tallania.androidaudio.PlayConfig;
import com.br.tallania.androidaudio.RxAudioPlayer;
import com.br.tallania.controller.MessageController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.MessageLoadMore;
import com.br.tallania.entity.MessageSeparator;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.type.MessageType;
import com.crashlytics.android.Crashlytics;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MessageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in agreement, and a code not handled there produces no holder.
     */
    private static final int TYPE_TXT_RECEIVED = 0;
    private static final int TYPE_TXT_SENT = 1;
    private static final int TYPE_IMG_RECEIVED = 2;
    private static final int TYPE_IMG_SENT = 3;
    private static final int MESSAGE_SEPARATOR = 4;
    private static final int MESSAGE_LOAD_MORE = 5;
    private static final int TYPE_AUDIO_RECEIVED = 6;
    private static final int TYPE_AUDIO_SENT = 7;
    private static final String TAG = "ViewAdapter";
    private List<MessageChat> messages;
    private TalkChat talkChat;
    /**
     * Handler bound to the looper of the thread that constructs the adapter; playback polling and
     * error cleanup are posted here so they run on that thread rather than on the io scheduler.
     */
    private Handler myHandler = new Handler();
    /**
     * Id of the message currently playing, or 0 when nothing plays; startPlay, stopPlaying, seekTo
     * and UpdateSongTime all compare message ids against it.
     */
    private long idPlaying;

    private RxAudioPlayer mRxAudioPlayer = RxAudioPlayer.getInstance();

    public List<MessageChat> getMessages() {
        return messages;
    }

    private Activity context;

    /**
     * Only swaps the list reference: no notify call is made and selected positions are not
     * remapped, so the caller must refresh the view itself.
     */
    public void setMessages(List<MessageChat> messages) {
        this.messages = messages;
    }

    /**
     * Selected row positions mapped to true; deselected rows are deleted rather than stored as
     * false, so size() equals the number of selected rows.
     */
    private SparseBooleanArray selectedItems;

    public MessageRecyclerViewAdapter(List<MessageChat> messages, TalkChat talkChat, Activity context) {
        this.messages = messages;
        this.context = context;
        this.talkChat = talkChat;
        selectedItems = new SparseBooleanArray();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            // Each holder receives the row above it (null for row 0) so it can decide whether to
            // merge its bubble with that neighbour.
            int previousPosition = position - 1;

            MessageChat previousMessage = null;
            if (previousPosition >= 0) {
                previousMessage = messages.get(previousPosition);
            }

            MessageChat message = messages.get(position);

            ((MessageHolder)holder).bindMessage(message, previousMessage);
            // The activated state mirrors selection so the row background can show it.
            holder.itemView.setActivated(selectedItems.get(position, false));
        } catch (Exception e1) {
            // Any binding failure, including a holder that is not a MessageHolder, is logged and
            // the row is left as previously bound.
            Crashlytics.logException(e1);
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from message ids; RecyclerView only relies on them when stable ids are
        // enabled.
        return messages.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {

        try {
            MessageChat message = messages.get(position);

            if (message != null) {
                // Separator and load-more are tested before getType, so those rows never reach the
                // media and ownership branches. Example: an AUDIO message with isMine() false maps
                // to TYPE_AUDIO_RECEIVED (6).
                if (message instanceof MessageSeparator) {
                    return MESSAGE_SEPARATOR;
                } else if (message instanceof MessageLoadMore) {
                    return MESSAGE_LOAD_MORE;
                } else {
                    if (message.getType().equals(MessageType.IMAGE)) {
                        if (!message.isMine()) {
                            return TYPE_IMG_RECEIVED;
                        } else {
                            return TYPE_IMG_SENT;
                        }
                    } else if (message.getType().equals(MessageType.AUDIO)) {
                        if (!message.isMine()) {
                            return TYPE_AUDIO_RECEIVED;
                        } else {
                            return TYPE_AUDIO_SENT;
                        }
                    } else {
                        if (!message.isMine()) {
                            return TYPE_TXT_RECEIVED;
                        } else {
                            return TYPE_TXT_SENT;
                        }
                    }
                }
            } else {
                // A null entry falls back to received text, as does any exception caught below.
                return TYPE_TXT_RECEIVED;
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return TYPE_TXT_RECEIVED;
    }

    @Override
    public int getItemCount() {
        return (messages != null) ? messages.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Each case inflates its layout and wraps it in the matching holder; image and audio
        // holders get this adapter so they can call back into playback, and an inflation failure
        // is logged and yields null.
        switch (viewType) {
            case TYPE_TXT_RECEIVED:
                try {
                    view = LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.chat_user1_item, parent, false);
                    return new MessageTextHolder(view);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return null;
                }
            case TYPE_TXT_SENT:
                try {
                    view = LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.chat_user2_item, parent, false);
                    return new MessageTextHolder(view);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return null;
                }
            case TYPE_IMG_RECEIVED:
                try {
                    view = LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.chat_user1_img_item, parent, false);
                    return new MessageImageHolder(view, this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return null;
                }
            case TYPE_AUDIO_RECEIVED:
                try {
                    view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.chat_user1_audio_item, parent, false);
                    return new MessageAudioHolder(view, this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return null;
                }
            case TYPE_AUDIO_SENT:
                try {
                    view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.chat_user2_audio_item, parent, false);
                    return new MessageAudioHolder(view, this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return null;
                }
            case TYPE_IMG_SENT:
                try {
                    view = LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.chat_user2_img_item, parent, false);
                    return new MessageImageHolder(view, this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return null;
                }
            case MESSAGE_SEPARATOR:
                try {
                    view = LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.chat_divider, parent, false);
                    return new MessageSeparatorHolder(view);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return null;
                }
            case MESSAGE_LOAD_MORE:
                try {
                    view = LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.chat_load_more, parent, false);
                    // The load-more holder is handed the same list reference this adapter binds
                    // from.
                    return new MessageLoadMoreHolder(view, messages);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return null;
                }
            default:
                return null;
        }
    }

    public void toggleSelection(int position) {
        try {
            // Any playing audio is stopped before the selection changes.
            stopPlaying();

            // Toggles one position: if 3 is selected it is deleted, otherwise stored as true; only
            // that row is redrawn.
            if (selectedItems.get(position, false)) {
                selectedItems.delete(position);
            } else {
                selectedItems.put(position, true);
            }
            notifyItemChanged(position);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void clearSelections() {
        selectedItems.clear();
        // Every row is redrawn because any position may have been selected.
        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedIds() {
        return selectedItems;
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    public List<Integer> getSelectedItems() {
        // Positions come out in ascending order, since SparseBooleanArray keeps its keys sorted.
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    public TalkChat getTalkChat() {
        return talkChat;
    }

    /**
     * Polls the MediaPlayer for one audio message, copying duration and current position into it
     * and redrawing its row until playback ends or another message takes over.
     */
    private class UpdateSongTime implements Runnable {
        int position = 0;
        MessageChat messageTypeAudio;

        public UpdateSongTime(MessageChat messageTypeAudio) {
            this.messageTypeAudio = messageTypeAudio;
            // The row index is looked up once here and reused for every redraw this runnable
            // makes.
            position = getMessagePosition(messageTypeAudio);
        }

        @Override
        public void run() {
            try {
                // Only the message still matching idPlaying keeps polling; a superseded runnable
                // marks its message not playing and stops re-posting.
                if (idPlaying == messageTypeAudio.getId()) {
                    if (mRxAudioPlayer.getMediaPlayer() != null) {
                        messageTypeAudio.setFinalTime(mRxAudioPlayer.getMediaPlayer().getDuration());
                        messageTypeAudio.setStartTime(mRxAudioPlayer.getMediaPlayer() != null ? mRxAudioPlayer.getMediaPlayer().getCurrentPosition() : 0d);
                        boolean isPlaying = mRxAudioPlayer.getMediaPlayer().isPlaying();
                        if (isPlaying) {
                            // Re-posts itself every 100 ms while the player reports playing,
                            // refreshing the row about ten times a second.
                            myHandler.postDelayed(this, 100);
                        } else {
                            // Playback has ended: idPlaying is cleared, the start time is reset to
                            // the message's getSeconds() value, and the player is stopped.
                            idPlaying = 0;
                            messageTypeAudio.setPlaying(false);
                            messageTypeAudio.setStartTime(messageTypeAudio.getSeconds());
                            myHandler.removeCallbacks(this);
                            mRxAudioPlayer.stopPlay();
                        }
                    } else {
                        // With no MediaPlayer left, the message is reset the same way but no stop
                        // call is made.
                        idPlaying = 0;
                        messageTypeAudio.setPlaying(false);
                        myHandler.removeCallbacks(this);
                        messageTypeAudio.setStartTime(messageTypeAudio.getSeconds());
                    }
                } else {
                    messageTypeAudio.setPlaying(false);
                    myHandler.removeCallbacks(this);
                }
                // The captured row is redrawn on every pass, including the final one that shows
                // the stopped state.
                notifyItemChanged(position);
            } catch (Exception ex) {
                Log.e(TAG, "seekTo", ex);
            }
        }
    }

    public void stopPlaying() {

        try {
            // Clears the playing flag of every AUDIO message marked playing and redraws those
            // rows; the player itself is stopped only for the message whose id equals idPlaying.
            for (int i = 0; i < getMessages().size(); i++) {
                MessageChat message = getMessages().get(i);
                if (message.getType().equals(MessageType.AUDIO) && message.isPlaying()) {
                    if (idPlaying == message.getId()) {
                        mRxAudioPlayer.stopPlay();
                    }
                    message.setPlaying(false);
                    notifyItemChanged(i);
                }
            }
            // Reset after the loop so the next startPlay treats any message as a new one to start.
            idPlaying = 0;
        } catch (Exception e) {
            Log.e(TAG, "stopPlaying", e);
        }
    }

    public void seekTo(MessageChat message) {

        try {
            // Seeks only when this message is the one playing and the player is active; otherwise
            // the start time stays stored on the message and startPlay's onNext applies it when
            // playback next begins.
            if (message.getId() == idPlaying && mRxAudioPlayer.getMediaPlayer() != null && mRxAudioPlayer.getMediaPlayer().isPlaying()) {
                mRxAudioPlayer.getMediaPlayer().seekTo((int) message.getStartTime());
            }
        } catch (Exception e) {
            Log.e(TAG, "seekTo", e);
        }
    }

    public int getMessagePosition(MessageChat message) {

        try {
            // Scans from the end, so with duplicate ids the last match wins; 0 is returned when no
            // id matches or on an exception.
            for (int i = getMessages().size() - 1; i >= 0; i--) {
                MessageChat selected = getMessages().get(i);
                if (selected.getId() == message.getId()) {
                    return i;
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        return 0;
    }

    public void startPlay(final MessageChat message, final MessageAudioHolder holder) {

        try {
            // Playback needs both storage permissions; without them the else branch requests them
            // and nothing plays.
            if (EasyPermissions.hasPermissions(context, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Remote audio is downloaded first instead of being played
                if (message.getUrl() != null && message.getUrl().contains("firebase")) {
                    MessageController.getInstance().downloadAudio(message);
                } else {
                    // Tapping the message already playing reaches the else branch and stops it;
                    // tapping another stops everything first, then starts this one.
                    if (message.getId() != idPlaying) {
                        stopPlaying();

                        // idPlaying is set before subscribing so seekTo and UpdateSongTime
                        // recognise this message as soon as callbacks arrive.
                        idPlaying = message.getId();

                        message.setPlaying(true);

                        // Subscribed on the io scheduler, so the callbacks below may run off the
                        // handler's thread.
                        mRxAudioPlayer.play(PlayConfig.file(new File(message.getUrl()))
                                .looping(false).build())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // A stored start time strictly between 0 and the final
                                        // time resumes playback. Example: start 12000 with final
                                        // 30000 seeks to 12000 ms, while a start of 0 or one equal
                                        // to the final time plays from the beginning.
                                        if (message.getStartTime() > 0 && message.getStartTime() < message.getFinalTime()) {
                                            mRxAudioPlayer.getMediaPlayer().seekTo((int) message.getStartTime());
                                        }
                                        message.setFinalTime(mRxAudioPlayer.getMediaPlayer().getDuration());
                                        // The start time is stored as progress() times 1000, next
                                        // to the duration read from MediaPlayer.
                                        message.setStartTime(mRxAudioPlayer.progress() * 1000);

                                        // The first poll runs after 50 ms; UpdateSongTime then
                                        // re-posts itself every 100 ms.
                                        myHandler.postDelayed(new UpdateSongTime(message), 50);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                        Log.e("PlaySound", e.getLocalizedMessage(), e);
                                        // stopPlaying is posted to the handler because it calls
                                        // notifyItemChanged, which belongs on the handler's thread
                                        // rather than the thread delivering onError.
                                        myHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                stopPlaying();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    } else {
                        stopPlaying();
                    }

                    // The tapped row is redrawn whether playback was just started or stopped.
                    notifyItemChanged(getMessagePosition(message));
                }
            } else {
                // Ask for the storage permissions
                EasyPermissions.requestPermissions(context, context.getResources().getString(R.string.permission_read_write_storage),
                        103, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
