/*
 * Adapts a ChatUiActions object to a no-argument Kotlin function, so it can be passed where a
 * Function0 callback is expected. The kind chosen at construction picks which ChatScreenKt helper
 * receives the target on each call.
 */
package unnamed;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;

import kotlin.jvm.functions.Function0;

// Chat action callback whose body is chosen by kind.
public final class ChatActionsDispatch0 implements Function0 {
    public final int kind;
    public final ChatUiActions target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ChatUiActions it = this.target;
                return ChatScreenKt.o(it);
            }
            // Any kind other than 0 lands here and calls B0.
            default: {
                ChatUiActions it = this.target;
                return ChatScreenKt.B0(it);
            }
        }
    }

    public ChatActionsDispatch0(ChatUiActions it, int kind) {
        this.kind = kind;
        this.target = it;
    }
}
