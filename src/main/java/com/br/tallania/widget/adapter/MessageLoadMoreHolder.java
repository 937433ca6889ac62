/*
 * Row that, when tapped, replaces itself with an older page of messages in the shared list. The
 * list is the same instance the adapter shows, held by reference. A tap removes this row, drops
 * any MessageSeparator entries at the head, prepends the page MessageController.list returns for
 * the first remaining message's profile id, and refreshes the whole adapter.
 */
package com.br.tallania.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.br.tallania.controller.MessageController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.MessageSeparator;

import java.util.List;

public class MessageLoadMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener, MessageHolder {

    private List<MessageChat> messages;

    public MessageLoadMoreHolder(View view, List<MessageChat> messages) {
        super(view);
        this.messages = messages;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int pos = getAdapterPosition();
        MessageChat loadMore = messages.get(pos);
        // Changes are made while holding the list's lock; if only separators remain, all of them
        // are removed and nothing is loaded.
        synchronized (messages) {
            messages.remove(pos);
            while (messages.size() > 0) {
                if (messages.get(0) instanceof MessageSeparator) {
                    messages.remove(0);
                } else {
                    List<MessageChat> pageMensages = MessageController.getInstance().list(messages.get(0).getIdProfile());
                    messages.addAll(0, pageMensages);
                    int itemAdded = pageMensages.size();
                    break;
                }
            }

        }
        ((RecyclerView) itemView.getParent()).getAdapter().notifyDataSetChanged();
    }

    @Override
    public void bindMessage(MessageChat message, MessageChat previousMessage) {

    }
}
