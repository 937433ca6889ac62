/*
 * Wraps a captured long so it can be passed as a three-argument row lambda; each call casts its
 * arguments to a RowScope, a Composer and an Integer and forwards them with the long to one of two
 * functions in AppBannedComponentsKt, returning that function's result unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.banned.AppBannedComponentsKt;

import kotlin.jvm.functions.Function3;

/* Row content lambda for the banned screen; caseIndex selects which content is drawn for the captured value. */
public final class BannedComponentsLambda implements Function3 {
    public final int caseIndex;
    public final long value;

    public BannedComponentsLambda(long value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        RowScope RemainingTimeRow = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Only index 0 draws the main content; any other index, negative ones included, falls to
        // the trailing content.
        switch (index) {
            case 0:
                return AppBannedComponentsKt.bannedRowContent(this.value, RemainingTimeRow, composer, intValue);
            default:
                return AppBannedComponentsKt.bannedRowTrailingContent(this.value, RemainingTimeRow, composer, intValue);
        }
    }
}
