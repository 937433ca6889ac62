/*
 * Serves as a tappable "load more" row that shares its backing list with the adapter. A click
 * removes this row, strips leading separators, prepends what MessageController lists for the first
 * real message's profile, then redraws everything.
 */
package com.mivavan.chat.app.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.chat.app.controller.MessageController;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.MessageSeparator;

import java.util.List;

public class MessageLoadMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener,MessageHolder{

    private List<MessageChat> messages;

    public MessageLoadMoreHolder(View itemView, List<MessageChat> messages) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.messages = messages;
    }

    @Override
    public void bindMessage(MessageChat messageChat, MessageChat nextMessage) {

    }

    @Override
    public void onClick(View view) {
        int pos = getAdapterPosition();
        messages.remove(pos);
        // Example: [separator, separator, profile 7 message, ...] loses both separators, then
        // profile 7's messages go in at index 0; an empty list ends with no fetch.
        while(messages.size()>0){
            if(messages.get(0) instanceof MessageSeparator)messages.remove(0);
            else{
                List<MessageChat> list = MessageController.getInstance().list(messages.get(0).getIdProfile());
                messages.addAll(0,list);
                break;
            }
        }
        RecyclerView.Adapter adapter = ((RecyclerView) itemView.getParent()).getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

}
