/*
 * Packs two unrelated no-argument callbacks into one Function0: sending from the chat screen and
 * acting on the user profile sheet. Each constructor fixes lambdaId and fills the untyped slots
 * first and second with the objects its branch needs. invoke casts them back to those types and
 * forwards them, with flag and state, to the matching static function.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.common.UserProfileSheetKt;

import kotlin.jvm.functions.Function0;

/**
 * Two no-argument lambdas merged into one class; {@code lambdaId} selects the body to run.
 */
public final class ChatSheetDispatchLambda0 implements Function0 {
    public final int lambdaId;
    /**
     * The real type depends on lambdaId: a TextFieldState for 0 and a Function0 for 1. In the same
     * way, second holds ChatEventCallbacks for 0 and a Function0 for 1.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final MutableState state;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.lambdaId;
        MutableState mutableState = this.state;
        Object second = this.second;
        Object first = this.first;
        boolean z = this.flag;
        switch (i) {
            case 0:
                return ChatScreenKt.onSendAction((TextFieldState) first, z, (ChatEventCallbacks) second, mutableState);
            // Every lambdaId except 0 lands here. The constructors only ever set 0 or 1.
            default:
                return UserProfileSheetKt.onProfileSheetAction(z, (Function0) first, (Function0) second, mutableState);
        }
    }

    /**
     * Builds the send variant (id 0). The boolean is the second argument here, but the first in
     * the profile-sheet constructor below.
     */
    public ChatSheetDispatchLambda0(TextFieldState textFieldState, boolean z, ChatEventCallbacks chatEventCallbacks, MutableState mutableState) {
        this.lambdaId = 0;
        this.first = textFieldState;
        this.flag = z;
        this.second = chatEventCallbacks;
        this.state = mutableState;
    }

    /**
     * Builds the profile-sheet variant (id 1). The two Function0 values keep their argument order
     * as first and second.
     */
    public ChatSheetDispatchLambda0(boolean z, Function0 function0, Function0 function02, MutableState mutableState) {
        this.lambdaId = 1;
        this.flag = z;
        this.first = function0;
        this.second = function02;
        this.state = mutableState;
    }
}
