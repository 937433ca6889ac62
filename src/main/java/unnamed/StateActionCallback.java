/*
 * Pairs a MutableState with an action. On invoke it passes both to one of nine screen-level
 * helpers, chosen by mode: banned-screen confirmations, a chat action, settings dialog dismissals,
 * the remove-ads dismissal, the talk list sheet and the profile sheet. The helper decides how
 * state and action are used; this class selects it and returns its result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.banned.AppBannedScreenKt;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.common.UserProfileSheetKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsRouteKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListRouteKt;

import kotlin.jvm.functions.Function0;

public final class StateActionCallback implements Function0 {

    public final int mode;
    public final MutableState state;
    public final Function0 onClick;

    public StateActionCallback(MutableState state, Function0 onClick, int i) {
        this.mode = i;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MutableState state = this.state;
        Function0 onClick = this.onClick;
        // Modes 0 to 7 each name one helper; every other value goes to closeSheetAndInvoke.
        switch (mode) {
            case 0:
                return AppBannedScreenKt.confirmLogout(state, onClick);
            case 1:
                return AppBannedScreenKt.confirmDeleteAccount(state, onClick);
            case 2:
                return ChatScreenKt.onChatScreenAction(state, onClick);
            case 3:
                return CustomSettingsRouteKt.dismissDialogAndInvoke(state, onClick);
            case 4:
                return CustomSettingsRouteKt.dismissDialogThenRun(state, onClick);
            case 5:
                return RemoveAdsRouteKt.dismissAndInvoke(state, onClick);
            case 6:
                return TalkListRouteKt.dismissSheetAndInvoke(state, onClick);
            case 7:
                return UserProfileSheetKt.hideSheetAndInvoke(state, onClick);
            default:
                return UserProfileSheetKt.closeSheetAndInvoke(state, onClick);
        }
    }

    /**
     * Sets the same fields as the first constructor, with the two references in the opposite
     * order; the caller still supplies the mode, so both overloads behave alike.
     */
    public StateActionCallback(Function0 onClick, MutableState state, int i) {
        this.mode = i;
        this.onClick = onClick;
        this.state = state;
    }
}
