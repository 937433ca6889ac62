/*
 * Binds an enabled flag, a callback and stored changed flags to one of three composable calls
 * chosen by type: the activity back handler, a chat toggle action, or a report profile toggle
 * option.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.report.ReportProfileComponentsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenDispatchLambda implements Function2 {
    public final int type;
    public final boolean enabled;
    public final Function callback;
    public final int changed;

    public ScreenDispatchLambda(boolean enabled, Function callback, int changed, int type) {
        this.type = type;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int changed = this.changed;
        Function callback = this.callback;
        boolean enabled = this.enabled;
        return switch (this.type) {
            case 0 -> {
                Function0 onBack = (Function0) callback;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Type 0 ignores the incoming flags and passes the stored ones with bit 0 set. For
                // example, a stored 6 becomes updateChangedFlags(7).
                BackHandlerKt.a(enabled, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                yield Unit.INSTANCE;
            }
            case 1 -> ChatScreenKt.toggleActionContent(enabled, (Function0) callback, changed, (Composer) composerObject, (Integer) changedObject);
            // callback is cast to Function0 for types 0 and 1 and to Function1 otherwise. The
            // function given at construction must match its type's expected arity, or invoke
            // throws ClassCastException.
            default -> ReportProfileComponentsKt.toggleOptionContent(enabled, (Function1) callback, changed, (Composer) composerObject, (Integer) changedObject);
        };
    }
}
