/*
 * Answers a yes/no question about a ScrollState by comparing ints read from its a and e state
 * fields, and returns the answer boxed as a Boolean.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollCanScrollCheck implements Function0 {
    public final int variant;
    public final ScrollState scrollState;

    public ScrollCanScrollCheck(ScrollState scrollState, int i) {
        this.variant = i;
        this.scrollState = scrollState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = false;
        ScrollState scrollState = this.scrollState;
        switch (this.variant) {
            case 0:
                // Variant 0 is true only while a is below e, so a = 0 with e = 120 gives true and
                // a = 120 with e = 120 gives false.
                if (((SnapshotMutableIntStateImpl) scrollState.a).e() < ((SnapshotMutableIntStateImpl) scrollState.e).e()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                // Every other variant is true when a is above 0, so a = 0 gives false.
                if (((SnapshotMutableIntStateImpl) scrollState.a).e() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
