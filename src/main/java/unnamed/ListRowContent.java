/*
 * Composable row content adapter: captures an item index, a Modifier and two integer flag sets,
 * then on invoke forwards them with the Composer and the unboxed integer to either the blocked
 * list or the talk list row function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.blocked.BlockedListComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;

import kotlin.jvm.functions.Function2;

public final class ListRowContent implements Function2 {
    public final /* synthetic */ int itemIndex;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int stateFlags;
    public final /* synthetic */ int stateFlags2;

    public /* synthetic */ ListRowContent(int itemIndex, Modifier modifier, int stateFlags, int stateFlags2, int kind) {
        this.kind = kind;
        this.itemIndex = itemIndex;
        this.modifier = modifier;
        this.stateFlags = stateFlags;
        this.stateFlags2 = stateFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders a blocked list item; every other kind renders a talk list row, and both
        // receive the arguments in the same order.
        switch (this.kind) {
            case 0:
                return BlockedListComponentsKt.blockedListItemContent(this.itemIndex, this.modifier, this.stateFlags, this.stateFlags2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TalkListRowsKt.talkListRowContent(this.itemIndex, this.modifier, this.stateFlags, this.stateFlags2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
