/*
 * Joins two single-argument callbacks into one: each invoke passes the same argument first to one
 * callback, then to the other, and yields Unit.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedInvoker implements Function1 {
    public final int variant;
    public final Function1<Object, Unit> $first;
    public final Function1<Object, Unit> $second;

    public ChainedInvoker(Function1 function1, Function1 function12, int i) {
        this.variant = i;
        this.$first = function1;
        this.$second = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 and every other variant run the same two calls, so the variant value does not
        // change the outcome.
        switch (this.variant) {
            case 0: {
                SnapshotDefaultLambda defaultLambda = SnapshotKt.a;
                // The first callback runs to completion before the second sees the argument; an
                // exception thrown by the first skips the second.
                this.$first.invoke(obj);
                this.$second.invoke(obj);
                return Unit.INSTANCE;
            }
            default: {
                SnapshotDefaultLambda defaultLambda = SnapshotKt.a;
                this.$first.invoke(obj);
                this.$second.invoke(obj);
                return Unit.INSTANCE;
            }
        }
    }
}
