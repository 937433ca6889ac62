/*
 * Turns a String and an int into a Compose content callback. invoke casts its arguments to a
 * Composer and an Integer change mask, then forwards tag, index and both of them to one UI
 * function picked by kind. The targets span banned, chat, settings, profile, register and
 * talk-list screens, so one class serves all of them, with kind fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.banned.AppBannedComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.common.UserProfileSheetKt;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.register.RegisterDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsComponentsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDrawerKt;

import kotlin.jvm.functions.Function2;

public final class StringComposableLambda implements Function2 {
    public final int kind;
    /**
     * Forwarded as the first argument of every target; nothing here checks it for null.
     */
    public final String tag;
    /**
     * Passed unchanged as the int right after tag; it is independent of the changed mask.
     */
    public final int index;

    /**
     * Arguments arrive as tag, index, kind, which differs from the field order.
     */
    public StringComposableLambda(String tag, int index, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int index = this.index;
        String tag = this.tag;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException for a null mask before any branch runs, and a
        // non-Composer fails the cast just above.
        int changed = (Integer) changedArg;
        // Kinds 0 to 9 each map to a specific function; any other value, including negatives,
        // falls to userProfileSheetContent.
        switch (kind) {
            case 0:
                return AppBannedComponentsKt.FullscreenProgressUpdate(tag, index, composer, changed);
            case 1:
                return ChatComponentsKt.recomposeTopBarAvatar(tag, index, composer, changed);
            case 2:
                return ChatDialogsKt.talkDetailHeaderUpdate(tag, index, composer, changed);
            case 3:
                return CustomSettingsComponentsKt.sectionTitleBody(tag, index, composer, changed);
            case 4:
                return CustomSettingsDialogsKt.updateProgressDialog(tag, index, composer, changed);
            case 5:
                return EditProfileComponentsKt.updateBlockedEditCard(tag, index, composer, changed);
            case 6:
                return EditProfileComponentsKt.updateInterestChip(tag, index, composer, changed);
            case 7:
                return RegisterDialogsKt.recomposeProgressDialog(tag, index, composer, changed);
            case 8:
                return TalkListDialogsKt.renderLoadingDialog(tag, index, composer, changed);
            case 9:
                return TalkListDrawerKt.renderDrawerAvatar(tag, index, composer, changed);
            default:
                return UserProfileSheetKt.userProfileSheetContent(tag, index, composer, changed);
        }
    }
}
