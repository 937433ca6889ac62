/*
 * Adapts a Boolean callback to one of two chat handlers and passes the stored callbacks, the state
 * and the unboxed value to it; variant 0 goes to ChatRouteKt.confirmCleanChat and any other value
 * goes to ChatScreenKt.handleToggle.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.ui.chat.ChatRouteKt;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;

import kotlin.jvm.functions.Function1;

public final class ChatToggleHandler implements Function1 {

    public final int variant;
    public final ChatEventCallbacks callbacks;
    public final MutableState state;

    public ChatToggleHandler(ChatEventCallbacks chatEventCallbacks, MutableState mutableState, int variant) {
        this.variant = variant;
        this.callbacks = chatEventCallbacks;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        MutableState mutableState = this.state;
        ChatEventCallbacks chatEventCallbacks = this.callbacks;
        // Unboxing throws ClassCastException for a non-Boolean argument and NullPointerException
        // for null, before either handler runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return ChatRouteKt.confirmCleanChat(chatEventCallbacks, mutableState, booleanValue);
            default:
                return ChatScreenKt.handleToggle(chatEventCallbacks, mutableState, booleanValue);
        }
    }
}
