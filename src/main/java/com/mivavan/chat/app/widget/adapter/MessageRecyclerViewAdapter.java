/*
 * Feeds a chat's messages to a RecyclerView and tracks which rows are selected. getItemViewType
 * maps each MessageChat to one of ten row kinds, by class for separator and load-more entries,
 * otherwise by message type and whether the message is the user's own. onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder hands every holder its message together
 * with the one before it. Selection lives in a SparseBooleanArray keyed by adapter position;
 * toggleSelection and clearSelections change it, and binding reads it back. setMessages swaps the
 * list without notifying, so callers must trigger the refresh themselves.
 */
package com.mivavan.chat.app.widget.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.MessageLoadMore;
import com.mivavan.chat.app.entity.MessageSeparator;
import com.mivavan.chat.app.entity.StopPlayingEvent;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.type.MessageType;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.widget.holder.MessageAudioHolder;
import com.mivavan.chat.app.widget.holder.MessageGifHolder;
import com.mivavan.chat.app.widget.holder.MessageHolder;
import com.mivavan.chat.app.widget.holder.MessageImageHolder;
import com.mivavan.chat.app.widget.holder.MessageLoadMoreHolder;
import com.mivavan.chat.app.widget.holder.MessageSeparatorHolder;
import com.mivavan.chat.app.widget.holder.MessageTextHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.e_2;

public class MessageRecyclerViewAdapter extends RecyclerView.a_2<RecyclerView.x> {

    /**
     * Holds only selected positions, each mapped to true; deselecting deletes the key, so size()
     * equals the number of selected rows.
     */
    private SparseBooleanArray selectedItems;

    private TalkChat talkChat;
    private List<MessageChat> messages = new ArrayList<>();

    /**
     * These values are both what getItemViewType returns and the cases onCreateViewHolder switches
     * on, so a new row kind needs a constant, a branch there and a case here.
     */
    private static final int TYPE_TXT_RECEIVED = 0;
    private static final int TYPE_TXT_SENT = 1;
    private static final int TYPE_IMG_RECEIVED = 2;
    private static final int TYPE_IMG_SENT = 3;
    private static final int MESSAGE_SEPARATOR = 4;
    private static final int MESSAGE_LOAD_MORE = 5;
    private static final int TYPE_AUDIO_RECEIVED = 6;
    private static final int TYPE_AUDIO_SENT = 7;
    private static final int TYPE_GIF_RECEIVED = 8;
    private static final int TYPE_GIF_SENT = 9;

    public MessageRecyclerViewAdapter(TalkChat talkChat) {
        this.talkChat = talkChat;
        this.selectedItems = new SparseBooleanArray();
    }

    public void clearSelections() {
        try {
            selectedItems.clear();
            // Redraws every row so that none keeps its activated look.
            notifyDataSetChanged();
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Positions past the end give id 0 instead of throwing.
        if (position < messages.size()) {
            return messages.get(position).getId();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            if (position < messages.size()) {
                MessageChat msg = messages.get(position);
                // Separator and load-more entries are checked by class before the type is read, so
                // their type value is never consulted.
                if (msg instanceof MessageSeparator) {
                    return MESSAGE_SEPARATOR;
                } else if (msg instanceof MessageLoadMore) {
                    return MESSAGE_LOAD_MORE;
                } else if ( msg.getType().equals(MessageType.IMAGE)) {
                    if (!msg.isMine())
                        return TYPE_IMG_RECEIVED;
                    return TYPE_IMG_SENT;
                } else if (msg.getType().equals(MessageType.AUDIO)) {
                    if (!msg.isMine())
                        return TYPE_AUDIO_RECEIVED;
                    return TYPE_AUDIO_SENT;
                } else if (msg.getType().equals(MessageType.GIF)) {
                    if (!msg.isMine())
                        return TYPE_GIF_RECEIVED;
                    return TYPE_GIF_SENT;
                } else {
                    // Any type other than image, audio or GIF falls through to the text layouts.
                    if (!msg.isMine())
                        return TYPE_TXT_RECEIVED;
                    return TYPE_TXT_SENT;
                }
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        // Positions past the end and any exception also give 0, TYPE_TXT_RECEIVED, which
        // onCreateViewHolder turns into a received text row.
        return 0;
    }

    public int getMessagePosition(MessageChat msg) {
        try {
            // Scans from the newest end, so with duplicates the highest index wins; for example,
            // local ids 5, 7, 7 with differing server ids and a query for id 7 give 2.
            for (int i = getMessages().size() - 1; i >= 0; i--) {
                MessageChat msgTmp = getMessages().get(i);

                // Matches on the server id, or on the local id when that id is above zero, so two
                // messages whose local ids are zero or below are never equal by local id; -1 is
                // returned when nothing matches or the scan throws.
                if (AppUtils.equalsStr(msgTmp.getIdServer(), msg.getIdServer()) || (msgTmp.getId() > 0L && msgTmp.getId() == msg.getId())) {
                    return i;
                }
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return -1;
    }

    public List<MessageChat> getMessages() {
        return messages;
    }

    public SparseBooleanArray getSelectedIds() {
        return selectedItems;
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    public List<Integer> getSelectedItems() {
        // keyAt walks the keys in ascending order, so the list comes back sorted by position.
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    public TalkChat getTalkChat() {
        return talkChat;
    }

    public MessageChat lastMessage() {
        MessageChat msg = null;
        if (messages !=null && !messages.isEmpty()) {
            // Returns null for a null or empty list.
            msg = messages.get(messages.size()-1);
        }
        return msg;
    }

    @Override
    public void onBindViewHolder(RecyclerView.x viewHolder, int i) {
        try {
            if (i < messages.size()) {
                MessageChat msgLast = null;
                // The first row has no predecessor, so bindMessage receives null as the previous
                // message there.
                if (i > 0)
                    msgLast = messages.get(i-1);
                MessageChat msg = messages.get(i);
                MessageHolder vh = ((MessageHolder)viewHolder);
                vh.bindMessage(msg, msgLast);
                // The activated state follows the selection set, with the default false covering
                // unselected positions.
                viewHolder.itemView.setActivated(selectedItems.get(i, false));
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    @Override
    public RecyclerView.x onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.x viewHolder;
        try {
            switch (viewType) {
                case TYPE_IMG_RECEIVED:
                    View viewIR = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_img_received, parent, false);
                    viewHolder = new MessageImageHolder(viewIR);
                    break;
                case TYPE_TXT_SENT:
                    View viewTS = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_txt_sent, parent, false);
                    viewHolder = new MessageTextHolder(viewTS);
                    break;

                case TYPE_IMG_SENT:
                    View viewIS = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_img_sent, parent, false);
                    viewHolder = new MessageImageHolder(viewIS);
                    break;

                case TYPE_TXT_RECEIVED:
                    View viewTR = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_txt_received, parent, false);
                    viewHolder = new MessageTextHolder(viewTR);
                    break;

                case MESSAGE_SEPARATOR:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_divider, parent, false);
                    viewHolder = new MessageSeparatorHolder(view);
                    break;
                case MESSAGE_LOAD_MORE:
                    View viewLoadMore = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_load_more, parent, false);
                    // The load-more holder is given the adapter's current list object.
                    viewHolder = new MessageLoadMoreHolder(viewLoadMore, this.messages);
                    break;

                case TYPE_AUDIO_RECEIVED:
                    View viewAR = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_audio_received, parent, false);
                    viewHolder = new MessageAudioHolder(viewAR);
                    break;

                case TYPE_AUDIO_SENT:
                    View viewAS = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_audio_sent, parent, false);
                    viewHolder = new MessageAudioHolder(viewAS);
                    break;

                case TYPE_GIF_RECEIVED:
                    View viewGR = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_gif_received, parent, false);
                    viewHolder = new MessageGifHolder(viewGR);
                    break;

                case TYPE_GIF_SENT:
                    View viewGS = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_gif_sent, parent, false);
                    viewHolder = new MessageGifHolder(viewGS);
                    break;

                // Unknown view types fall back to a received text row, as does any exception
                // thrown while inflating.
                default:
                    View viewTRR = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_txt_received, parent, false);
                    viewHolder = new MessageTextHolder(viewTRR);
                    break;
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
            View viewTRR = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_txt_received, parent, false);
            viewHolder = new MessageTextHolder(viewTRR);
        }
        return viewHolder;
    }

    public void setMessages(List<MessageChat> messages) {
        // The new list is used as given and nothing is redrawn here.
        this.messages = messages;
    }

    public void toggleSelection(int position) {
        try {
            // Every toggle first hands a new StopPlayingEvent to e_2.a().a(...), before the
            // selection changes.
            e_2.a().a(new StopPlayingEvent());
            // A selected position is deleted and an unselected one is stored as true.
            if (selectedItems.get(position, false)) {
                selectedItems.delete(position);
            } else {
                selectedItems.put(position, true);
            }

            // The selection still changes for a position past the end; only the redraw is skipped
            // then.
            if (position < messages.size())
                notifyItemChanged(position);
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

}
