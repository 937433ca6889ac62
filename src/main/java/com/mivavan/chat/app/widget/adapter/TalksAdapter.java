/*
 * Binds TalkChat entries to RecyclerView rows through TalkChatHolder and tracks a multi-selection
 * alongside them. Selected rows are kept in a SparseBooleanArray keyed by each talk's id narrowed
 * to int; toggleSelection adds or removes one key and rebinds that row, and onBindViewHolder marks
 * matching rows activated. The adapter and the optional extras bundle are handed to every holder
 * it creates.
 */
package com.mivavan.chat.app.widget.adapter;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.o;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.widget.holder.TalkChatHolder;

import java.util.List;

public class TalksAdapter extends RecyclerView.a_2<TalkChatHolder> {

    private o activity;
    private List<TalkChat> talks;
    private SparseBooleanArray mSelectedItemsIds;
    /**
     * Null when the two-argument constructor is used; passed unchanged to each TalkChatHolder.
     */
    private Bundle extras;

    public TalksAdapter(o activity, List<TalkChat> talks) {
        this.talks = talks;
        mSelectedItemsIds = new SparseBooleanArray();
        this.activity = activity;
    }

    public TalksAdapter(o activity, List<TalkChat> talks, Bundle extras) {
        this.talks = talks;
        mSelectedItemsIds = new SparseBooleanArray();
        this.activity = activity;
        this.extras = extras;
    }

    public void clearSelections() {
        mSelectedItemsIds.clear();
        notifyDataSetChanged();
    }

    public o getActivity() {
        return activity;
    }

    /**
     * Linear search by id that returns the first match, or null when no talk matches.
     */
    public TalkChat getItemById(long id) {
        for (TalkChat talkChat : talks) {
            if (talkChat.getId() == id)
                return talkChat;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return talks.size();
    }

    @Override
    public long getItemId(int position) {
        return getTalks().get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, so all holders come from talk_row.
        return 1;
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    public int getSelectedItemCount() {
        // Counts only keys still present, since deselecting deletes a key instead of storing
        // false.
        return mSelectedItemsIds.size();
    }

    public List<TalkChat> getTalks() {
        return talks;
    }

    @Override
    public void onBindViewHolder(TalkChatHolder holder, int position) {
        try {
            TalkChat talk = talks.get(position);
            holder.bindMessage(talk);
            // selections are keyed by talk id, as in toggleSelection
            holder.itemView.setActivated(mSelectedItemsIds.get(Long.valueOf(talk.getId()).intValue(), false));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public TalkChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.talk_row, parent, false);
        return new TalkChatHolder(view, this, extras);
    }

    public void toggleSelection(int position) {
        // Example: a talk with id 42 maps to key 42, and a second toggle finds it true and deletes
        // it.
        int key = Long.valueOf(talks.get(position).getId()).intValue();
        if (mSelectedItemsIds.get(key, false)) {
            mSelectedItemsIds.delete(key);
        }
        else {
            mSelectedItemsIds.put(key, true);
        }
        notifyItemChanged(position);
    }
}
