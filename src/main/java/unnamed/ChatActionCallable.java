/*
 * Zero-argument action for chat menu entries: kind picks which ChatComponentsKt helper runs with
 * the stored function and actions, and that helper's result is returned as the action's value.
 */
package unnamed;

import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatActionCallable implements Function0 {
    public final int kind;
    public final Function1 function;
    public final ChatUiActions actions;

    public ChatActionCallable(Function1 function, ChatUiActions actions, int kind) {
        this.kind = kind;
        this.function = function;
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 each map to their own helper; 6 and any other value fall to the report
        // helper.
        return switch (this.kind) {
            case 0 -> ChatComponentsKt.topBarClickAndClose(this.function, this.actions);
            case 1 -> ChatComponentsKt.showDetailsAndClose(this.function, this.actions);
            case 2 -> ChatComponentsKt.changeBackgroundAndClose(this.function, this.actions);
            case 3 -> ChatComponentsKt.acceptImagesAndClose(this.function, this.actions);
            case 4 -> ChatComponentsKt.cleanChatAndClose(this.function, this.actions);
            case 5 -> ChatComponentsKt.deleteChatAndClose(this.function, this.actions);
            default -> ChatComponentsKt.reportAndClose(this.function, this.actions);
        };
    }
}
