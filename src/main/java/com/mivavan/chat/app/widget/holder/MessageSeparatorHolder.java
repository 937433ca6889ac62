/*
 * Shows the text of a separator row in its divider label; any other message kind bound here leaves
 * the view as it was.
 */
package com.mivavan.chat.app.widget.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.MessageSeparator;

public class MessageSeparatorHolder extends RecyclerView.ViewHolder implements MessageHolder {

    private TextView textDivider;

    public MessageSeparatorHolder(View v) {
        super(v);
        // Null when the layout has no textDivider view, which bindMessage checks before writing to
        // it.
        textDivider = v.findViewById(R.id.textDivider);
    }

    @Override
    public void bindMessage(MessageChat messageChat, MessageChat nextMessage) {
        if(messageChat instanceof MessageSeparator){
            if(textDivider!=null) textDivider.setText(messageChat.getMessage());
        }
    }
}
