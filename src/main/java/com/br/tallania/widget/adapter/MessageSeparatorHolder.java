/*
 * Holder for a divider row: bindMessage copies the message text into textDivider. It does so only
 * when the message is a MessageSeparator and the layout contains that view.
 */
package com.br.tallania.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.br.tallania.R;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.MessageSeparator;

public class MessageSeparatorHolder extends RecyclerView.ViewHolder  implements MessageHolder {

    TextView textDivider;

    public MessageSeparatorHolder(View view) {
        super(view);
        textDivider = (TextView) view.findViewById(R.id.textDivider);
    }

    @Override
    public void bindMessage(MessageChat message, MessageChat previousMessage) {

        if (message instanceof MessageSeparator) {
            if (textDivider != null) {
                textDivider.setText(message.getMessage());
            }
        }
    }
}
