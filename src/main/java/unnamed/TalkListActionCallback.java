/*
 * Menu action for one talk list chat: captures the callbacks object and a TalkChat, and invoke
 * dispatches both to the report, block, unblock or delete function picked by kind, returning that
 * function's result.
 */
package unnamed;

import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.talks.TalkListCallbacks;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;

import kotlin.jvm.functions.Function0;

public final class TalkListActionCallback implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ TalkListCallbacks callbacks;
    public final /* synthetic */ TalkChat chat;

    public /* synthetic */ TalkListActionCallback(TalkListCallbacks talkListCallbacks, TalkChat talkChat, int kind) {
        this.kind = kind;
        this.callbacks = talkListCallbacks;
        this.chat = talkChat;
    }

    @Override
    public final Object invoke() {
        Object unblockProfile;
        int kind = this.kind;
        TalkChat talkChat = this.chat;
        TalkListCallbacks talkListCallbacks = this.callbacks;
        // Kinds 0, 1 and 2 map to report, block and unblock; every other value deletes the
        // conversation, so an unexpected kind leads to a delete rather than an error.
        switch (kind) {
            case 0:
                unblockProfile = TalkListScreenKt.reportProfile(talkListCallbacks, talkChat);
                break;
            case 1:
                unblockProfile = TalkListScreenKt.blockProfile(talkListCallbacks, talkChat);
                break;
            case 2:
                unblockProfile = TalkListScreenKt.unblockProfile(talkListCallbacks, talkChat);
                break;
            default:
                unblockProfile = TalkListScreenKt.deleteConversation(talkListCallbacks, talkChat);
                break;
        }
        return unblockProfile;
    }
}
