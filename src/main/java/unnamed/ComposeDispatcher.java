/*
 * Packs many Compose call sites into one Function2 that is invoked with a Composer and a
 * changed-flags integer. Each instance captures two objects and one long. The variant decides
 * which composable receives them and how they are cast. The dedicated constructors fix the variant
 * for argument shapes that need a particular order. A mismatch between the captured types and the
 * chosen case surfaces as ClassCastException at invoke time, not at construction.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.mivavan.chat.app.ui.banned.AppBannedComponentsKt;
import com.mivavan.chat.app.ui.banned.BannedContentState;
import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;
import com.mivavan.chat.app.ui.chat.ChatUiState;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListComponentsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeDispatcher implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final long value;

    /**
     * Fixes variant 9, which reaches the default branch and TimePickerDialogKt.b. The trailing int
     * is not stored.
     */
    public ComposeDispatcher(Modifier modifier, Shape shape, long value, int ignored) {
        this.variant = 9;
        this.first = modifier;
        this.second = shape;
        this.value = value;
    }

    /**
     * Variant 2: both MutableState values go to ChatDialogsKt.f after the long.
     */
    public ComposeDispatcher(long value, MutableState first, MutableState second) {
        this.variant = 2;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    /**
     * Variant 7 feeds ListItemKt.c with the long, the tokens and the content lambda. The trailing
     * int is not stored.
     */
    public ComposeDispatcher(long value, TypographyKeyTokens tokens, Function2 content, int ignored) {
        this.variant = 7;
        this.value = value;
        this.first = tokens;
        this.second = content;
    }

    /**
     * Here the caller supplies the variant, so first and second must match the casts of that case;
     * for example, variant 1 expects ChatUiState then ChatUiActions, and variant 8 expects a
     * String then a Function1.
     */
    public ComposeDispatcher(Object first, long value, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    public ComposeDispatcher(Object first, Object second, long value, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    /**
     * The first parameter is stored as second and the last as first. Case 5 then passes second
     * before first to EditProfileDialogsKt.x0, so the callee receives them in this constructor's
     * parameter order.
     */
    public ComposeDispatcher(Function0 second, long value, Function0 first) {
        this.variant = 5;
        this.second = second;
        this.value = value;
        this.first = first;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                return AppBannedComponentsKt.b((BannedContentState) first, this.value, (Function0) second, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return ChatComponentsKt.c((ChatUiState) first, (ChatUiActions) second, this.value, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return ChatDialogsKt.f(this.value, (MutableState) first, (MutableState) second, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return ChatScreenKt.n0((String) first, (Function3) second, this.value, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 4:
                return EditProfileDialogsKt.h2((ScrollState) first, this.value, (List) second, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return EditProfileDialogsKt.x0((Function0) second, this.value, (Function0) first, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return EditProfileDialogsKt.R1((List) first, (MutableIntState) second, this.value, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Cases 7 and 9 ignore the incoming changed flags. They only check that the argument
            // is an Integer, then pass RecomposeScopeImplKt.a applied to a fixed constant.
            case 7:
                ((Integer) changedArg).getClass();
                ListItemKt.c(this.value, (TypographyKeyTokens) first, (Function2) second, (Composer) composerArg, RecomposeScopeImplKt.a(49));
                return unit;
            case 8:
                return TalkListComponentsKt.g((String) first, this.value, (Function1) second, (Composer) composerArg, ((Integer) changedArg).intValue());
            // This branch covers 9 and any value outside 0 to 8.
            default:
                ((Integer) changedArg).getClass();
                TimePickerDialogKt.b((Modifier) first, (Shape) second, this.value, (Composer) composerArg, RecomposeScopeImplKt.a(1));
                return unit;
        }
    }
}
