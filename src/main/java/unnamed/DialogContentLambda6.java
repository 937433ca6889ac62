/*
 * Zero-argument handler shared by several app dialogs: each instance captures a result callback
 * and a MutableState and, on invoke, hands both to one static dialog function picked by the kind
 * given at construction, returning whatever that function returns.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogContentLambda6 implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function1 onResult;
    public final /* synthetic */ MutableState visibleState;

    public /* synthetic */ DialogContentLambda6(Function1 function1, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onResult = function1;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 are matched explicitly across the chat, settings and edit-profile dialogs;
        // any value outside that range reaches the talk list gender callback rather than failing.
        switch (this.kind) {
            case 0:
                return ChatDialogsKt.invokeCleanChatCallback(this.onResult, this.visibleState);
            case 1:
                return CustomSettingsDialogsKt.talkCleanSelect(this.onResult, this.visibleState);
            case 2:
                return CustomSettingsDialogsKt.invokeLanguageSelection(this.onResult, this.visibleState);
            case 3:
                return EditProfileDialogsKt.genderSearchDialogSelect(this.onResult, this.visibleState);
            case 4:
                return EditProfileDialogsKt.genderSelectAction(this.onResult, this.visibleState);
            case 5:
                return EditProfileDialogsKt.nicknameFieldAction(this.onResult, this.visibleState);
            default:
                return TalkListDialogsKt.invokeGenderCallback(this.onResult, this.visibleState);
        }
    }
}
