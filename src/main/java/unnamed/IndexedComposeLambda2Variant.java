/*
 * Packs two captured objects and two ints with an index. When invoked with a Composer and an
 * Integer, it passes them to one of six top-level functions chosen by the index. The first and
 * second slots are untyped and are cast only inside invoke, so the caller must supply the types
 * that the chosen branch expects or invocation throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.chat.ChatBackgroundState;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.common.RandoChatThemeKt;
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListAdUiState;
import com.mivavan.chat.app.ui.talks.TalkListCallbacks;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedComposeLambda2Variant implements Function2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final int firstInt;
    public final int secondInt;

    /**
     * Fixes index at 2, which casts first to Function0 and second to Function1 and calls
     * editProfileDialogRestart.
     */
    public IndexedComposeLambda2Variant(int firstInt, Function0 first, Function1 second, int secondInt) {
        this.index = 2;
        this.firstInt = firstInt;
        this.first = first;
        this.second = second;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only index 2 places firstInt before the two objects; every other branch passes the
        // objects first. Any index above 4 or below 0 falls through to renderAdPlaceholder.
        switch (this.index) {
            case 0:
                return ChatScreenKt.chatBackgroundRestart((ChatBackgroundState) this.first, (Modifier) this.second, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return EditProfileComponentsKt.editProfileActionRestart((Function0) this.first, (Modifier) this.second, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return EditProfileDialogsKt.editProfileDialogRestart(this.firstInt, (Function0) this.first, (Function1) this.second, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return RandoChatThemeKt.randoChatThemeRestart((RandoChatThemeVariant) this.first, (Function2) this.second, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return TalkListScreenKt.renderTalkListScreen((TalkListUiState) this.first, (TalkListCallbacks) this.second, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TalkListScreenKt.renderAdPlaceholder((TalkListAdUiState) this.first, (Modifier) this.second, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The index is the third int argument, not the first: a call with 5, 7, 1, f, m stores
     * firstInt 5, secondInt 7 and index 1, which routes to editProfileActionRestart.
     */
    public IndexedComposeLambda2Variant(int i, int i2, int i3, Object obj, Object obj2) {
        this.index = i3;
        this.first = obj;
        this.second = obj2;
        this.firstInt = i;
        this.secondInt = i2;
    }
}
