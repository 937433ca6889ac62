/*
 * Captures a ChatUiActions, a MessageChat and an index. When invoked as a no-argument Kotlin
 * function, it calls the ChatScreenKt message-action function that the index selects, passes both
 * captured objects and returns that function's result. The three fields are set once in the
 * constructor and never change, so each instance always dispatches to the same target with the
 * same message.
 */
package unnamed;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;

import kotlin.jvm.functions.Function0;

public final class ChatActionCallback implements Function0 {
    /**
     * Selects the target branch in invoke and stays fixed for the life of the instance.
     */
    public final int index;
    public final ChatUiActions actions;
    public final MessageChat message;

    /**
     * Arguments arrive as actions, message, index, which is not the field order. The index is not
     * range-checked here because invoke sends every value outside 0 to 19 to the default branch.
     */
    public ChatActionCallback(ChatUiActions chatUiActions, MessageChat messageChat, int i) {
        this.index = i;
        this.actions = chatUiActions;
        this.message = messageChat;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 to 19 each map to one distinct target, so index 4, for example, calls
        // messageActionFifth. Index 20, any larger value and any negative value all fall through
        // to messageActionTwentyFirst.
        switch (this.index) {
            case 0:
                return ChatScreenKt.messageActionFirst(this.actions, this.message);
            case 1:
                return ChatScreenKt.messageActionSecond(this.actions, this.message);
            case 2:
                return ChatScreenKt.messageActionThird(this.actions, this.message);
            case 3:
                return ChatScreenKt.messageActionFourth(this.actions, this.message);
            case 4:
                return ChatScreenKt.messageActionFifth(this.actions, this.message);
            case 5:
                return ChatScreenKt.messageActionSixth(this.actions, this.message);
            case 6:
                return ChatScreenKt.messageActionSeventh(this.actions, this.message);
            case 7:
                return ChatScreenKt.messageActionEighth(this.actions, this.message);
            case 8:
                return ChatScreenKt.messageActionNinth(this.actions, this.message);
            case 9:
                return ChatScreenKt.messageActionTenth(this.actions, this.message);
            case 10:
                return ChatScreenKt.messageActionEleventh(this.actions, this.message);
            case 11:
                return ChatScreenKt.messageActionTwelfth(this.actions, this.message);
            case 12:
                return ChatScreenKt.messageActionThirteenth(this.actions, this.message);
            case 13:
                return ChatScreenKt.messageActionFourteenth(this.actions, this.message);
            case 14:
                return ChatScreenKt.messageActionFifteenth(this.actions, this.message);
            case 15:
                return ChatScreenKt.messageActionSixteenth(this.actions, this.message);
            case 16:
                return ChatScreenKt.messageActionSeventeenth(this.actions, this.message);
            case 17:
                return ChatScreenKt.messageActionEighteenth(this.actions, this.message);
            case 18:
                return ChatScreenKt.messageActionNineteenth(this.actions, this.message);
            case 19:
                return ChatScreenKt.messageActionTwentieth(this.actions, this.message);
            default:
                return ChatScreenKt.messageActionTwentyFirst(this.actions, this.message);
        }
    }
}
