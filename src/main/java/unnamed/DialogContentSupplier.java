/*
 * No-argument callback that passes its stored Function2 and two mutable states to
 * ChatDialogsKt.invokeDeleteChatCallback when kind is 0, or to RegisterDialogsKt.submitEmailLogin
 * for any other kind, and returns that call's result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.register.RegisterDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentSupplier
implements Function0 {
    public final int kind;
    public final Function2 content;
    public final MutableState stateA;
    public final MutableState stateB;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return RegisterDialogsKt.submitEmailLogin(this.content, this.stateA, this.stateB);
            }
            case 0: 
        }
        return ChatDialogsKt.invokeDeleteChatCallback(this.content, this.stateA, this.stateB);
    }

    /**
     * stateA and stateB reach both helpers in the same order. Swapping them here swaps their roles
     * in whichever helper runs.
     */
    public DialogContentSupplier(Function2 content, MutableState stateA, MutableState stateB, int kind) {
        this.kind = kind;
        this.content = content;
        this.stateA = stateA;
        this.stateB = stateB;
    }
}
