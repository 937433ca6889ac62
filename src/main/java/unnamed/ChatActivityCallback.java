/*
 * Adapts ChatActivity's static handlers to a Kotlin Function1, so one class serves as the callback
 * for twenty different chat events chosen by mode. invoke casts its single argument to the type
 * the chosen handler takes (Boolean, String, TypingEvent, MessageChat, SendImageEvent, List or
 * Set) and returns whatever that handler returns. Modes 0 to 18 each map to one handler, and any
 * other value, including negatives, falls through to onToastMessage. The argument the caller
 * supplies must match the mode, because a mismatched value fails the cast with ClassCastException
 * before any handler runs.
 */
package unnamed;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.data.entity.TypingEvent;
import com.mivavan.chat.app.ui.chat.ChatActivity;
import com.mivavan.chat.app.ui.chat.SendImageEvent;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ChatActivityCallback implements Function1 {
    public final int mode;
    /**
     * Passed as the first argument to every handler, so each handler acts on this one activity
     * instance.
     */
    public final ChatActivity activity;

    public ChatActivityCallback(ChatActivity chatActivity, int i) {
        this.mode = i;
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ChatActivity chatActivity = this.activity;
        switch (i) {
            case 0:
                // A null argument passes any of these casts, so null reaches the handler
                // unchanged.
                return ChatActivity.onLoadingChanged(chatActivity, (Boolean) obj);
            case 1:
                return ChatActivity.onErrorMessage(chatActivity, (String) obj);
            case 2:
                return ChatActivity.onConnectedChanged(chatActivity, (Boolean) obj);
            case 3:
                return ChatActivity.onTypingEvent(chatActivity, (TypingEvent) obj);
            case 4:
                return ChatActivity.onMessageReceived(chatActivity, (MessageChat) obj);
            case 5:
                return ChatActivity.onMessageSent(chatActivity, (MessageChat) obj);
            case 6:
                return ChatActivity.onMessageUpdated(chatActivity, (MessageChat) obj);
            case 7:
                return ChatActivity.onMessageDeleted(chatActivity, (MessageChat) obj);
            case 8:
                return ChatActivity.onMessageRead(chatActivity, (MessageChat) obj);
            case 9:
                return ChatActivity.onMessageClicked(chatActivity, (MessageChat) obj);
            case 10:
                return ChatActivity.onMessageLongClicked(chatActivity, (MessageChat) obj);
            case 11:
                return ChatActivity.onSendImageEvent(chatActivity, (SendImageEvent) obj);
            case 12:
                return ChatActivity.onBlockedChanged(chatActivity, (Boolean) obj);
            case 13:
                return ChatActivity.onMessageResent(chatActivity, (MessageChat) obj);
            case 14:
                // Cases 14 and 15 cast to the raw List, so element types are not checked here; a
                // wrong element type only shows up inside the handler.
                return ChatActivity.onMessagesLoaded(chatActivity, (List) obj);
            case 15:
                return ChatActivity.onOlderMessagesLoaded(chatActivity, (List) obj);
            case 16:
                return ChatActivity.onSelectionChanged(chatActivity, (Set) obj);
            case 17:
                return ChatActivity.onFavoriteChanged(chatActivity, (Boolean) obj);
            case 18:
                return ChatActivity.onImagesAcceptedChanged(chatActivity, (Boolean) obj);
            default:
                return ChatActivity.onToastMessage(chatActivity, (String) obj);
        }
    }
}
