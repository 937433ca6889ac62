/*
 * Captures a date, a callback and a flags value, and exposes them as a two-argument Compose
 * function. Each call forwards them, with the Composer and the caller's unboxed flags, to a chat
 * dialog helper for kind 0 or to a talk list dialog helper for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Date dialog content whose body is chosen by kind.
public final class DateDialogDispatch2 implements Function2 {
    public final Function0 callback;
    public final Date date;
    /**
     * Flags captured at construction, passed alongside the caller's own flags from the second
     * argument rather than merged with them.
     */
    public final int changed;
    public final int kind;

    @Override
    public final Object invoke(Object $composer, Object arg2) {
        switch (this.kind) {
            case 0: {
                Date date = this.date;
                Function0 selected = this.callback;
                int changed = this.changed;
                // Unboxing the second argument throws if it is null or not an Integer.
                return ChatDialogsKt.t(date, selected, changed, (Composer) $composer, ((Integer) arg2).intValue());
            }
            default: {
                Date date = this.date;
                Function0 callback = this.callback;
                int changed = this.changed;
                return TalkListDialogsKt.e(date, callback, changed, (Composer) $composer, ((Integer) arg2).intValue());
            }
        }
    }

    /**
     * The stored values do not change after construction, so every call forwards the same date and
     * callback.
     */
    public DateDialogDispatch2(Date date, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.date = date;
        this.callback = callback;
        this.changed = changed;
    }
}
