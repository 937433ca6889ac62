/*
 * Packages six dialog composables as Function2 callbacks taking (composer, flags). Each call's
 * arguments sit in three untyped slots plus a long. What each slot holds depends on type, so
 * invoke() casts first, second and third differently in each case and passes longValue and the
 * flags integer through unchanged. The two constructors with a trailing int serve the paired cases
 * 2 and 3, and 4 and 5.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.banned.AppBannedDialogsKt;
import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.common.RandoChatColors;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.profile.GenderDialogState;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogComposeLambda implements Function2 {

    public final int type;

    /**
     * first, second and third are typed only where they are used; for type 2, for example, first
     * is a String, second a List and third a MutableState.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final long longValue;

    /**
     * Used for types 2 and 3. mutableState lands in third and other in second, swapped against
     * their order in the argument list.
     */
    public DialogComposeLambda(Object obj, MutableState mutableState, long j, Object other, int i) {
        this.type = i;
        this.first = obj;
        this.third = mutableState;
        this.longValue = j;
        this.second = other;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int i = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                return AppBannedDialogsKt.confirmButtonContent(this.longValue, (String) first, (Function0) second, (String) third, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return ChatComponentsKt.allowImagesPromptContent((RandoChatColors) first, (Function0) second, this.longValue, (Function0) third, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                // Arguments are not passed in field order: third comes before longValue, and
                // second comes last.
                return CustomSettingsDialogsKt.languageDialogList((String) first, (MutableState) third, this.longValue, (List) second, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                return CustomSettingsDialogsKt.talkCleanOptions((List) first, (MutableState) third, this.longValue, (String[]) second, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                // Types 4 and 5 share first as the Function1 but differ in what third and second
                // hold: MutableState and GenderDialogState here, List and MutableIntState in the
                // default branch.
                return EditProfileDialogsKt.invokeGenderDialog4((Function1) first, (MutableState) third, (GenderDialogState) second, this.longValue, (Composer) composer, ((Integer) flags).intValue());
            default:
                return EditProfileDialogsKt.languageListContent((Function1) first, (List) third, (MutableIntState) second, this.longValue, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    public DialogComposeLambda(long j, String str, Function0 function0, String str2) {
        this.type = 0;
        this.longValue = j;
        this.first = str;
        this.second = function0;
        this.third = str2;
    }

    public DialogComposeLambda(RandoChatColors randoChatColors, Function0 function0, long j, Function0 function02) {
        this.type = 1;
        this.first = randoChatColors;
        this.second = function0;
        this.longValue = j;
        this.third = function02;
    }

    /**
     * Used for types 4 and 5; as in the first constructor, obj goes into third and other into
     * second.
     */
    public DialogComposeLambda(Function1 function1, Object obj, Object other, long j, int i) {
        this.type = i;
        this.first = function1;
        this.third = obj;
        this.second = other;
        this.longValue = j;
    }
}
