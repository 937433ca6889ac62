/*
 * Wraps one captured Function0 as a Compose content lambda. invoke casts its arguments to a
 * Composer and a changed-flags int, then passes all three to one of seven screen composables
 * chosen by variant. Variants 0 to 5 each have their own target. Any other value, including
 * negatives, reaches TalkListComponentsKt.c.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.blocked.BlockedListScreenKt;
import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileScreenKt;
import com.mivavan.chat.app.ui.report.ReportProfileScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final Function0 action;

    public ScreenContentLambda(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Function0 function0 = this.action;
        Composer composer = (Composer) composerArg;
        // changedArg must be a boxed Integer, or the cast fails before any branch runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                return BlockedListScreenKt.c(function0, composer, intValue);
            case 1:
                return ChatComponentsKt.p(function0, composer, intValue);
            case 2:
                return EditProfileScreenKt.a(function0, composer, intValue);
            case 3:
                return ReportProfileScreenKt.a(function0, composer, intValue);
            case 4:
                return TalkListComponentsKt.f(function0, composer, intValue);
            case 5:
                return TalkListComponentsKt.d(function0, composer, intValue);
            default:
                return TalkListComponentsKt.c(function0, composer, intValue);
        }
    }
}
