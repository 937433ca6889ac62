/*
 * Adapts eighteen static callbacks on ChatActivity to the Kotlin Function0 interface, so one class
 * can serve every no-argument callback the activity hands out. The constructor stores the activity
 * and an integer selector. invoke switches on that selector and passes the stored activity to the
 * matching static chatAction method, returning that method's result as is.
 */
package unnamed;

import com.mivavan.chat.app.ui.chat.ChatActivity;

import kotlin.jvm.functions.Function0;

/**
 * Callbacks of {@link ChatActivity} merged into one class; {@code lambdaId} selects the body to run.
 */
public final class ChatActivityDispatchLambda0 implements Function0 {
    /**
     * Fixed at construction. Values 0 through 16 pick chatAction0 to chatAction16. Any other
     * value, including negatives or anything above 16, falls to chatAction17.
     */
    public final int lambdaId;
    /**
     * The only argument given to whichever static callback is chosen, so this object keeps the
     * activity reachable for as long as the callback itself is held.
     */
    public final ChatActivity activity;

    public ChatActivityDispatchLambda0(ChatActivity chatActivity, int i) {
        this.lambdaId = i;
        this.activity = chatActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ChatActivity.chatAction0(this.activity);
            case 1:
                return ChatActivity.chatAction1(this.activity);
            case 2:
                return ChatActivity.chatAction2(this.activity);
            case 3:
                return ChatActivity.chatAction3(this.activity);
            case 4:
                return ChatActivity.chatAction4(this.activity);
            case 5:
                return ChatActivity.chatAction5(this.activity);
            case 6:
                return ChatActivity.chatAction6(this.activity);
            case 7:
                return ChatActivity.chatAction7(this.activity);
            case 8:
                return ChatActivity.chatAction8(this.activity);
            case 9:
                return ChatActivity.chatAction9(this.activity);
            case 10:
                return ChatActivity.chatAction10(this.activity);
            case 11:
                return ChatActivity.chatAction11(this.activity);
            case 12:
                return ChatActivity.chatAction12(this.activity);
            case 13:
                return ChatActivity.chatAction13(this.activity);
            case 14:
                return ChatActivity.chatAction14(this.activity);
            case 15:
                return ChatActivity.chatAction15(this.activity);
            case 16:
                return ChatActivity.chatAction16(this.activity);
            // The default catches every unmatched id, so chatAction17 is also what a mistyped or
            // out-of-range selector silently runs.
            default:
                return ChatActivity.chatAction17(this.activity);
        }
    }
}
