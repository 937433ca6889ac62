/*
 * Adapts the two int-taking actions in TalkListScreenKt into one-argument functions: the boxed
 * Integer is unboxed and passed with the held callbacks.
 */
package unnamed;

import com.mivavan.chat.app.ui.talks.TalkListCallbacks;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;

import kotlin.jvm.functions.Function1;

public final class TalkListLambda implements Function1 {
    public final int variant;
    public final TalkListCallbacks callbacks;

    public TalkListLambda(TalkListCallbacks talkListCallbacks, int i) {
        this.variant = i;
        this.callbacks = talkListCallbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing happens before the switch, so a null or non-Integer argument throws for both
        // variants.
        int intValue = ((Integer) obj).intValue();
        // 0 uses onPrimaryItemAction; every other value uses onSecondaryItemAction.
        switch (this.variant) {
            case 0:
                return TalkListScreenKt.onPrimaryItemAction(this.callbacks, intValue);
            default:
                return TalkListScreenKt.onSecondaryItemAction(this.callbacks, intValue);
        }
    }
}
