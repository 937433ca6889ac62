/*
 * Zero-argument callback that routes one chat action to ChatRouteKt, passing the captured
 * ChatEventCallbacks and two MutableState holders. Kind 0 goes to handleChatEvent, kind 1 to
 * handleChatEventConfirm, and any other value to handleChatEventDismiss. The two states are held
 * by reference, so any writes the handlers make to them are seen by whoever created this instance.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.ui.chat.ChatRouteKt;

import kotlin.jvm.functions.Function0;

public final class ChatRouteActionLambda implements Function0 {
    public final int kind;
    public final ChatEventCallbacks callbacks;
    public final MutableState firstState;
    public final MutableState secondState;

    public ChatRouteActionLambda(ChatEventCallbacks chatEventCallbacks, MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.callbacks = chatEventCallbacks;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState secondState = this.secondState;
        MutableState firstState = this.firstState;
        ChatEventCallbacks callbacks = this.callbacks;
        switch (kind) {
            case 0:
                return ChatRouteKt.handleChatEvent(callbacks, firstState, secondState);
            case 1:
                return ChatRouteKt.handleChatEventConfirm(callbacks, firstState, secondState);
            default:
                return ChatRouteKt.handleChatEventDismiss(callbacks, firstState, secondState);
        }
    }
}
