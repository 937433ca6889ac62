/*
 * Backs a RecyclerView of conversations with a list of TalkChat, creating TalkChatHolder rows from
 * the conversa_row layout. It tracks multi-selection in a SparseBooleanArray keyed by each talk id
 * truncated to int. Holders read the selection and the list back through getSelectedIds and
 * getTalks, and the optional extras pass through to every holder. Selection changes notify the
 * view so the affected rows rebind.
 */
package com.br.tallania.widget.adapter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.br.tallania.R;
import com.br.tallania.entity.TalkChat;
import com.crashlytics.android.Crashlytics;

import java.util.List;

public class TalksAdapter extends RecyclerView.Adapter<TalkChatHolder> {
    private List<TalkChat> talks;

    private SparseBooleanArray mSelectedItemsIds;
    private AppCompatActivity activity;
    private Bundle extras;

    /**
     * The list is stored by reference through setTalks, not copied.
     */
    public TalksAdapter(AppCompatActivity _activity, List<TalkChat> moviesList) {
        setTalks(moviesList);
        mSelectedItemsIds = new SparseBooleanArray();
        activity = _activity;
    }

    public TalksAdapter(AppCompatActivity _activity, List<TalkChat> moviesList, Bundle extras) {
        setTalks(moviesList);
        mSelectedItemsIds = new SparseBooleanArray();
        activity = _activity;
        this.extras = extras;
    }

    public AppCompatActivity getActivity(){
        return  activity;
    }

    /**
     * Looks up the talk at the given position and flips its id in the array. For example, id 42
     * absent is put as true, and a second toggle deletes it, so size() counts only selected talks.
     * notifyItemChanged rebinds just that row.
     */
    public void toggleSelection(int position) {
        TalkChat talk = talks.get(position);
        int id = new Long(talk.getId()).intValue();
        if (mSelectedItemsIds.get(id, false)) {
            mSelectedItemsIds.delete(id);
        } else {
            mSelectedItemsIds.put(id, true);
        }
        notifyItemChanged(position);
    }

    public SparseBooleanArray getSelectedIds()
    {
        return  mSelectedItemsIds;
    }

    /**
     * Rebinds everything, since the positions of the selected rows are not tracked.
     */
    public  void clearSelections() {
        mSelectedItemsIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Synchronizes on the list object itself and returns null when no talk has that id.
     */
    public TalkChat getItemById(long id)
    {
        synchronized (talks) {
            for (TalkChat tc : talks) {
                if (tc.getId() == id) {
                    return tc;
                }
            }
        }
        return  null;
    }

    public int getSelectedItemCount() {
        return mSelectedItemsIds.size();
    }

    @Override
    public TalkChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.conversa_row, parent, false);

        return new TalkChatHolder(itemView, this, extras);
    }

    @Override
    public void onBindViewHolder(TalkChatHolder holder, int position) {
        try {
            TalkChat talkChat = talks.get(position);
            holder.bindMessage(talkChat);
            // Selection is keyed by talk id, not by adapter position
            holder.itemView.setActivated(mSelectedItemsIds.get(Long.valueOf(talkChat.getId()).intValue(), false));
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    @Override
    public long getItemId(int position) {
        return getTalks().get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type.
        return 1;
    }

    @Override
    public int getItemCount() {
        return talks.size();
    }

    public List<TalkChat> getTalks() {
        return talks;
    }

    public void setTalks(List<TalkChat> talks) {
        this.talks = talks;
    }
}
