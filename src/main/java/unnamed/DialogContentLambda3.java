/*
 * Replays one of two composable calls that share the captured active flag, click callback, color
 * and changed flags. Kind 0 renders a settings dialog row from a string; any other kind calls
 * NavigationDrawerKt.d with a second Function0. Each constructor fixes kind, so callers choose the
 * behavior by choosing the constructor.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda3 implements Function2 {
    public final int kind;
    // A String for the settings dialog row, a Function0 for the drawer scrim
    public final Object subject;
    public final boolean active;
    public final Function0 onClick;
    public final long color;
    public final int changed;

    public DialogContentLambda3(String text, boolean active, Function0 onClick, long color, int changed) {
        this.kind = 0;
        this.subject = text;
        this.active = active;
        this.onClick = onClick;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j = this.color;
        switch (this.kind) {
            case 0: {
                String str = (String) this.subject;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Kind 0 returns the row function's result directly. It passes both the raw
                // captured changed and the incoming int, leaving any flag adjustment to that
                // function.
                return CustomSettingsDialogsKt.updateLanguageDialogRow(str, this.active, this.onClick, j, this.changed, composer, intValue);
            }
            default: {
                Function0 action = (Function0) this.subject;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The drawer path ignores the incoming int. It sends changed, with bit 0 set,
                // through updateChangedFlags, and passes active, onClick and the Function0 from
                // subject ahead of the color.
                NavigationDrawerKt.d(this.active, this.onClick, action, j, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public DialogContentLambda3(boolean active, Function0 onClick, Function0 action, long color, int changed) {
        this.kind = 1;
        this.active = active;
        this.onClick = onClick;
        this.subject = action;
        this.color = color;
        this.changed = changed;
    }
}
