/*
 * Defers one of two dialog handlers that take a content lambda and two MutableIntState objects.
 * Kind 0 calls EditProfileDialogsKt.applyIntStates, and any other kind calls
 * TalkListDialogsKt.applyDialogIntStates. The same state objects are passed on every call, so the
 * handler works with whatever values they hold when invoke runs.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda5 implements Function0 {
    public final int kind;
    public final Function2 content;
    public final MutableIntState state;
    public final MutableIntState state1;

    public DialogContentLambda5(Function2 function2, MutableIntState mutableIntState, MutableIntState mutableIntState2, int i) {
        this.kind = i;
        this.content = function2;
        this.state = mutableIntState;
        this.state1 = mutableIntState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EditProfileDialogsKt.applyIntStates(this.content, this.state, this.state1);
            default:
                return TalkListDialogsKt.applyDialogIntStates(this.content, this.state, this.state1);
        }
    }
}
