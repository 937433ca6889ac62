/*
 * Routes a two-argument callback to one of several static ChatActivity handlers picked by kind,
 * always passing the captured activity first. The two arguments change meaning with kind: a
 * Composer and Integer mask for kind 0 and for the default branch, two Booleans for kind 1, and a
 * MessageChat with an Integer for kind 2.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.ui.chat.ChatActivity;

import kotlin.jvm.functions.Function2;

public final class ChatActivityLambda implements Function2 {
    public final int kind;
    public final ChatActivity activity;

    public ChatActivityLambda(ChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int kind = this.kind;
        ChatActivity activity = this.activity;
        // Any kind other than 0, 1 or 2, negatives included, goes to chatSecondaryContent.
        switch (kind) {
            case 0:
                return ChatActivity.chatPrimaryContent(activity, (Composer) firstArg, (Integer) secondArg);
            case 1:
                return ChatActivity.onBooleanFlagsChanged(activity, (Boolean) firstArg, (Boolean) secondArg);
            case 2:
                return ChatActivity.onMessageChatAction(activity, (MessageChat) firstArg, (Integer) secondArg);
            default:
                return ChatActivity.chatSecondaryContent(activity, (Composer) firstArg, (Integer) secondArg);
        }
    }
}
