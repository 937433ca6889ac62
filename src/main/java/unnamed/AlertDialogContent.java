/*
 * Stores every argument of one AlertDialogKt.c call so the call can be made again later. invoke
 * receives a Composer, recomputes the two flag words and passes the stored values in constructor
 * order, then returns Unit.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {
    public final Function0 onDismissRequest;
    public final Function2 confirmButton;
    public final Modifier modifier;
    public final Function2 dismissButton;
    public final Function2 title;
    public final Function2 text;
    public final Shape shape;
    public final long containerColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final long buttonContentColor;
    public final float tonalElevation;
    public final DialogProperties properties;
    /**
     * changed and changedHigh are two int flag words, and only changed gets its lowest bit forced
     * on before updateChangedFlags.
     */
    public final int changed;
    public final int changedHigh;

    public AlertDialogContent(Function0 function0, Function2 function2, Modifier modifier, Function2 function22, Function2 function23, Function2 function24, Shape shape, long j, long j2, long j3, long j4, float f, DialogProperties dialogProperties, int i, int i2) {
        this.onDismissRequest = function0;
        this.confirmButton = function2;
        this.modifier = modifier;
        this.dismissButton = function22;
        this.title = function23;
        this.text = function24;
        this.shape = shape;
        this.containerColor = j;
        this.titleContentColor = j2;
        this.textContentColor = j3;
        this.buttonContentColor = j4;
        this.tonalElevation = f;
        this.properties = dialogProperties;
        this.changed = i;
        this.changedHigh = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer, so any other type there raises
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing with 1 sets bit 0, so a stored 6 becomes 7 and a stored 7 stays 7. The result goes
        // in the slot right after the Composer.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changedHigh goes through updateChangedFlags with no bit forced. The long color fields
        // and the float elevation are passed on unchanged.
        AlertDialogKt.c(this.onDismissRequest, this.confirmButton, this.modifier, this.dismissButton, this.title, this.text, this.shape, this.containerColor, this.titleContentColor, this.textContentColor, this.buttonContentColor, this.tonalElevation, this.properties, composer, a, RecomposeScopeImplKt.updateChangedFlags(this.changedHigh));
        return Unit.INSTANCE;
    }
}
