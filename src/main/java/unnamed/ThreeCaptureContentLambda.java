/*
 * Three-argument composable content that carries three untyped captures and forwards them, cast to
 * the types each target expects, to one of six UI helpers chosen by kind. The caller supplies the
 * scope object, the Composer and the flag Integer; the scope is cast to the scope type of the
 * chosen helper. The general constructor takes the captures and kind directly. The three-argument
 * constructor fixes kind to 4 and arranges its captures for the talk-list search content.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;
import com.mivavan.chat.app.ui.chat.ChatUiState;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsCallbacks;
import com.mivavan.chat.app.ui.settings.CustomSettingsScreenKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsUiState;
import com.mivavan.chat.app.ui.talks.TalkListRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ThreeCaptureContentLambda implements Function3 {
    public final int kind;
    /**
     * These are untyped so one class serves all kinds. Each capture's runtime type must match what
     * the chosen branch casts it to, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores onConfirm in second and onQueryChange in first, the slots that branch 4 reads back.
     * The helper therefore gets onConfirm as its first argument and onQueryChange as its second.
     */
    public ThreeCaptureContentLambda(Function0 onConfirm, Function1 onQueryChange, MutableState query) {
        this.kind = 4;
        this.second = onConfirm;
        this.first = onQueryChange;
        this.third = query;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return ChatComponentsKt.chatActionsColumnContent((Function1) first, (ChatUiActions) second, (ChatUiState) third, (ColumnScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return ChatDialogsKt.chatDialogButtons((Function0) first, (Function0) second, (Function0) third, (ColumnScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            case 2:
                return CustomSettingsScreenKt.customSettingsContent((CustomSettingsUiState) first, (CustomSettingsCallbacks) second, (MutableState) third, (PaddingValues) scopeArg, (Composer) composerArg, (Integer) changedArg);
            case 3:
                return EditProfileDialogsKt.profileChipRow((List) first, (SnapshotStateList) second, (SelectableChipColors) third, (FlowRowScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            case 4:
                // Reads second before first, matching how the kind-4 constructor stored them.
                // Reversing the order here would make both Function casts receive the wrong
                // object.
                return TalkListRouteKt.talkListSearchContent((Function0) second, (Function1) first, (MutableState) third, (AnimatedVisibilityScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            default:
                // Any kind other than 0 through 4, negative values included, lands here and casts
                // first to a CoroutineScope.
                return TalkListRowsKt.scrollToTopButton((CoroutineScope) first, (LazyListState) second, (MutableState) third, (AnimatedVisibilityScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
        }
    }

    public ThreeCaptureContentLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
