/*
 * Replays one of eleven composables, chosen by kind, by passing the stored changed flags together
 * with the Composer and the incoming changed integer to that composable's restart function. Only
 * an int is captured, so none of these targets receives state beyond the flags. Kinds 0 to 9 map
 * one to one onto the switch cases, and any other value falls to the talk-row restart.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.blocked.BlockedListComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.common.AppDialogsKt;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsComponentsKt;
import com.mivavan.chat.app.ui.splash.SplashRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;

import kotlin.jvm.functions.Function2;

public final class IntComposableDispatcher implements Function2 {
    // Selects which composable invoke restarts.
    public final int kind;
    /**
     * Captured at construction and forwarded unchanged, since this class does not apply
     * updateChangedFlags itself.
     */
    public final int changedFlags;

    /**
     * Parameter order is flags first, then kind.
     */
    public IntComposableDispatcher(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null second argument would throw here on unboxing, before any target is chosen.
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                return AppDialogsKt.restartAppDialog(changedFlags, composer, changed);
            case 1:
                return AppDialogsKt.restartAppDialogContent(changedFlags, composer, changed);
            case 2:
                return BlockedListComponentsKt.restartEmptyBlockedList(changedFlags, composer, changed);
            case 3:
                return ChatComponentsKt.restartChatComponent(changedFlags, composer, changed);
            case 4:
                return ChatComponentsKt.restartChatPlaceholder(changedFlags, composer, changed);
            case 5:
                return EditProfileComponentsKt.restartEditProfileSection(changedFlags, composer, changed);
            case 6:
                return EditProfileDialogsKt.restartEditProfileDialog(changedFlags, composer, changed);
            case 7:
                return RemoveAdsComponentsKt.restartRemoveAdsContent(changedFlags, composer, changed);
            case 8:
                return SplashRouteKt.restartSplashRoute(changedFlags, composer, changed);
            case 9:
                return TalkListComponentsKt.restartTalkListContent(changedFlags, composer, changed);
            default:
                return TalkListRowsKt.restartTalkRow(changedFlags, composer, changed);
        }
    }
}
