/*
 * Holds a long color value so that one Function2 type can stand in for fourteen small icon or
 * label composables across chat, profile, register, purchase, media and talk-list screens. On
 * invoke the first argument must be the Composer and the second a boxed Integer of change flags.
 * Both are forwarded, with the color, to the helper chosen by kind, and that helper's return value
 * is returned. The kind is fixed at construction, so a given instance always renders the same
 * content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.media.SendImageScreenKt;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsComponentsKt;
import com.mivavan.chat.app.ui.register.RegisterScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListDrawerKt;
import com.mivavan.chat.app.ui.talks.TalkListRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;

import kotlin.jvm.functions.Function2;

public final class LongArgComposable implements Function2 {
    public final int kind;
    /**
     * Raw long passed as the first argument to whichever helper the kind selects.
     */
    public final long color;

    public LongArgComposable(long color, int i) {
        this.kind = i;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 12 renders the favorites tab label. In every branch intValue()
        // unboxes the flags, so a null second argument throws NullPointerException before the
        // helper runs.
        switch (this.kind) {
            case 0:
                return ChatScreenKt.coloredIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return EditProfileComponentsKt.invertIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return EditProfileComponentsKt.rulesIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return EditProfileDialogsKt.invokeTermsDialog3(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return EditProfileDialogsKt.nicknameStatusLabel(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return RegisterScreenKt.renderMoreIcon(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return RemoveAdsComponentsKt.subscribeBadgeContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SendImageScreenKt.cropIcon(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return TalkListComponentsKt.searchClearIcon(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return TalkListDrawerKt.renderSettingsIcon(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return TalkListRouteKt.coloredIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return TalkListRouteKt.coloredLabelContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return TalkListScreenKt.TalksTabLabel(this.color, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TalkListScreenKt.FavoritesTabLabel(this.color, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
