/*
 * Composable lambda that captures two MutableIntStates, a content lambda and a long, and forwards
 * them with the Composer and the change value to selectionDialogContent in EditProfileDialogsKt
 * (variant 0) or TalkListDialogsKt (any other value). Both branches pass the arguments in the same
 * order, so the variants differ only in the target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int variant;
    public final MutableIntState firstIntState;
    public final MutableIntState secondIntState;
    public final Function2 content;
    public final long packedValue;

    public DialogContentLambda(Function2 content, MutableIntState firstIntState, MutableIntState secondIntState, long packedValue) {
        this.variant = 0;
        this.content = content;
        this.firstIntState = firstIntState;
        this.secondIntState = secondIntState;
        this.packedValue = packedValue;
    }

    /**
     * The two constructors take the same parameter types in different orders, so the argument
     * order alone selects the variant; swapping the order compiles against the other constructor
     * and picks the other target.
     */
    public DialogContentLambda(MutableIntState firstIntState, MutableIntState secondIntState, Function2 content, long packedValue) {
        this.variant = 1;
        this.firstIntState = firstIntState;
        this.secondIntState = secondIntState;
        this.content = content;
        this.packedValue = packedValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        MutableIntState secondIntState = this.secondIntState;
        long packedValue = this.packedValue;
        MutableIntState firstIntState = this.firstIntState;
        Function2 content = this.content;
        switch (variant) {
            case 0:
                return EditProfileDialogsKt.selectionDialogContent(firstIntState, secondIntState, content, packedValue, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return TalkListDialogsKt.selectionDialogContent(firstIntState, secondIntState, content, packedValue, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
