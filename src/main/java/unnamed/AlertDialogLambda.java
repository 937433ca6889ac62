/*
 * Holds every argument for one AlertDialogKt.a call and replays it when invoked as a two-argument
 * Compose function. The first argument is taken as the Composer and the second as an Integer that
 * is only checked. The stored fields, the composer and a value from RecomposeScopeImplKt.a are
 * then passed straight through.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final Modifier modifier;
    public final Function2 confirmButton;
    public final Function2 dismissButton;
    public final long borderColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final Shape shape;
    public final long containerColor;
    public final float tonalElevation;

    /**
     * Arguments are stored by position, not by field declaration order: j is containerColor, j2
     * iconColor, j3 titleColor, j4 textColor and j5 borderColor. Reordering arguments at a call
     * site would silently swap these colors.
     */
    public AlertDialogLambda(ComposableLambdaImpl composableLambdaImpl, Modifier modifier, Function2 function2, Function2 function22, Shape shape, long j, float f, long j2, long j3, long j4, long j5, int i) {
        this.content = composableLambdaImpl;
        this.modifier = modifier;
        this.confirmButton = function2;
        this.dismissButton = function22;
        this.shape = shape;
        this.containerColor = j;
        this.tonalElevation = f;
        this.iconColor = j2;
        this.titleColor = j3;
        this.textColor = j4;
        this.borderColor = j5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iA = RecomposeScopeImplKt.a(7);
        AlertDialogKt.a(this.content, this.modifier, this.confirmButton, this.dismissButton, this.shape, this.containerColor, this.tonalElevation, this.iconColor, this.titleColor, this.textColor, this.borderColor, composer, iA);
        return Unit.INSTANCE;
    }
}
