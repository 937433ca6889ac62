/*
 * Two-argument composable callback that forwards a stored Brush, the Composer and the incoming
 * changed integer to one of two restart functions. Kind 0 goes to the blocked-list placeholder,
 * and any other kind goes to the talk-row placeholder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;

import com.mivavan.chat.app.ui.blocked.BlockedListComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;

import kotlin.jvm.functions.Function2;

public final class BrushComposableDispatcher implements Function2 {
    public final int kind;
    public final Brush brush;

    public BrushComposableDispatcher(Brush brush, int kind) {
        this.kind = kind;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a boxed Integer, since a null would throw on unboxing.
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                return BlockedListComponentsKt.restartBlockedListPlaceholder(brush, composer, changed);
            default:
                return TalkListRowsKt.restartTalkRowPlaceholder(brush, composer, changed);
        }
    }
}
