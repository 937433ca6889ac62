/*
 * Sends a one-argument call to one of five behaviours chosen by kind, all driven by the single
 * stored int. That int is the first argument to the blocked and talk list item builders and the
 * second argument to ContextsKt.a for image requests. For nested prefetching it is the first
 * index.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.snapshots.Snapshot;

import coil3.Extras;
import coil3.Image_androidKt;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import coil3.util.ContextsKt;

import com.mivavan.chat.app.ui.blocked.BlockedListComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyListLambdaRouter implements Function1 {
    public final int kind;
    public final int startIndex;

    public LazyListLambdaRouter(int i, int i2) {
        this.kind = i2;
        this.startIndex = i;
    }

    /**
     * The list state is not stored; this constructor fixes kind 3, with i as the first index to
     * prefetch.
     */
    public LazyListLambdaRouter(LazyListState lazyListState, int i) {
        this.kind = 3;
        this.startIndex = i;
    }

    @Override
    public final Object invoke(Object p) {
        int count = this.startIndex;
        switch (this.kind) {
            case 0:
                return BlockedListComponentsKt.addBlockedListItems(count, (LazyListScope) p);
            case 1:
                ImageRequest request = (ImageRequest) p;
                Extras.Key key = ImageRequests_androidKt.a;
                // Kinds 1 and 2 make the same call: ContextsKt.a gets the request's a field and
                // the stored int, and Image_androidKt.b wraps the result.
                return Image_androidKt.b(ContextsKt.a(request.a, count));
            case 2:
                ImageRequest request2 = (ImageRequest) p;
                Extras.Key key2 = ImageRequests_androidKt.a;
                return Image_androidKt.b(ContextsKt.a(request2.a, count));
            case 3:
                NestedPrefetchScope nestedPrefetchScope = (NestedPrefetchScope) p;
                Snapshot snapshot = Snapshot.Companion.a();
                Function1 readObserver = snapshot != null ? snapshot.e() : null;
                // The current snapshot, which may be null, is passed with its read observer to
                // Snapshot.Companion.e before any prefetch request.
                Snapshot.Companion.e(snapshot, Snapshot.Companion.b(snapshot), readObserver);
                // Prefetch two items when the scope gives no count.
                int intValue = nestedPrefetchScope.b() == -1 ? 2 : nestedPrefetchScope.b();
                // Requests consecutive indices from the stored start. For example, start 10 with
                // b() of -1 asks for 10 and 11, with 3 asks for 10 to 12, and with 0 asks for
                // none. b() is read twice when it is not -1.
                for (int i2 = 0; i2 < intValue; i2++) {
                    nestedPrefetchScope.a(count + i2);
                }
                return Unit.INSTANCE;
            default:
                return TalkListRowsKt.addTalkListItems(count, (LazyListScope) p);
        }
    }
}
