/*
 * Turns a captured int into a four-argument lazy list item function. Each call passes it, with the
 * LazyItemScope, the Integer second argument, the Composer and the flags, to a blocked list helper
 * for kind 0 or to a talk list row helper otherwise.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.blocked.BlockedListComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;

import kotlin.jvm.functions.Function4;

// Lazy list item content whose body is chosen by kind.
public final class LazyItemDispatch4 implements Function4 {
    public final int kind;
    /**
     * Set once at construction and the same for every item call.
     */
    public final int arg;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (this.kind) {
            case 0: {
                return BlockedListComponentsKt.b(arg, (LazyItemScope) arg1, (Integer) arg2, (Composer) arg3, (Integer) arg4);
            }
            // Any kind other than 0 reaches TalkListRowsKt.o.
            default: {
                return TalkListRowsKt.o(arg, (LazyItemScope) arg1, (Integer) arg2, (Composer) arg3, (Integer) arg4);
            }
        }
    }

    public LazyItemDispatch4(int i, int kind) {
        this.kind = kind;
        this.arg = i;
    }
}
