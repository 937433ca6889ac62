/*
 * Holds a long, a content function and two MutableStates, and passes them with the Composer and
 * changed flags to either the chat dialog or the register dialog content. The constructor fixes
 * which one: a leading long sets type 1 for register, a leading function sets type 0 for chat.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.register.RegisterDialogsKt;

import kotlin.jvm.functions.Function2;

public final class DialogsLambda implements Function2 {
    public final int type;
    public final long value;
    public final Function2 content;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * The two constructors differ only in argument order, so swapping the order swaps which dialog
     * is rendered.
     */
    public DialogsLambda(long value, Function2 content, MutableState firstState, MutableState secondState) {
        this.type = 1;
        this.value = value;
        this.content = content;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        return switch (this.type) {
            case 0 -> {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                yield ChatDialogsKt.chatDialogContent(this.value, this.content, this.firstState, this.secondState, composer, changed);
            }
            default -> {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                yield RegisterDialogsKt.registerDialogContent(this.value, this.content, this.firstState, this.secondState, composer, changed);
            }
        };
    }

    public DialogsLambda(Function2 content, long value, MutableState firstState, MutableState secondState) {
        this.type = 0;
        this.content = content;
        this.value = value;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
