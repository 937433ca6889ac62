/*
 * Creates an index-dependent value on demand. Kinds 0 and 1 build a new lazy grid or list state
 * positioned at initialIndex with a scroll offset of 0. Kinds 2 and 3 delegate to talk-list dialog
 * helpers. Kind 4 and every other kind pass the index through the route or screen resolver and box
 * the int result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;

import kotlin.jvm.functions.Function0;

public final class ListStateFactory implements Function0 {
    public final int kind;
    public final int initialIndex;

    /**
     * The index comes first and the kind second; for example, new ListStateFactory(5, 1) yields a
     * LazyListState starting at item 5.
     */
    public ListStateFactory(int i, int i2) {
        this.kind = i2;
        this.initialIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.initialIndex;
        switch (i) {
            case 0:
                LazyGridMeasureResult lazyGridMeasureResult = LazyGridStateKt.a;
                // A new state object is built on every invoke, so two calls give two independent
                // scroll states.
                return new LazyGridState(i2, 0);
            case 1:
                LazyListMeasureResult lazyListMeasureResult = LazyListStateKt.a;
                return new LazyListState(i2, 0);
            case 2:
                return TalkListDialogsKt.stateForIndex(i2);
            case 3:
                return TalkListDialogsKt.valueForIndex(i2);
            case 4:
                return Integer.valueOf(TalkListRouteKt.resolveIndex(i2));
            default:
                // Every kind other than 0–4 ends up here, including negative values.
                return Integer.valueOf(TalkListScreenKt.resolveScreenIndex(i2));
        }
    }
}
