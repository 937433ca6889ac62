/*
 * Reads an int snapshot state from the scroll node when called and boxes it as a Float. Kind 0
 * reads field a of node.o, and any other kind reads field e.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollOffsetProvider implements Function0 {
    public final int kind;
    public final ScrollNode node;

    public ScrollOffsetProvider(ScrollNode scrollNode, int i) {
        this.kind = i;
        this.node = scrollNode;
    }

    public final Object invoke() {
        // The state is read inside invoke, not at construction, so each call returns the value
        // current at that moment.
        return Float.valueOf((float) ((SnapshotMutableIntStateImpl) (this.kind != 0 ? this.node.o.e : this.node.o.a)).e());
    }
}
