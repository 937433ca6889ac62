/*
 * Deferred composable call that replays one of two captured Material3 invocations when Compose
 * asks it to recompose. One constructor fixes index 0 and stores arguments for
 * NavigationDrawerKt.b; the other fixes index 1 and stores arguments for SnackbarKt.a. invoke
 * casts the shared untyped fields back to the types of whichever constructor ran, and the trailing
 * int parameter of both constructors is ignored.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawerSnackbarLambda implements Function2 {
    /**
     * first, second and third are untyped because each constructor stores different types in them:
     * Modifier, Shape and WindowInsets for index 0, and two Function2 values and a TextStyle for
     * index 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final ComposableLambdaImpl content;
    public final long contentColor;
    public final long containerColor;
    public final int index;

    /**
     * Sets index 0 whatever i is, so invoke always takes the NavigationDrawerKt.b branch for
     * objects built here.
     */
    public DrawerSnackbarLambda(Modifier modifier, Shape shape, long contentColor, long containerColor, WindowInsets windowInsets, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.index = 0;
        this.first = modifier;
        this.second = shape;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.third = windowInsets;
        this.content = composableLambdaImpl;
    }

    /**
     * Sets index 1 whatever i is, so objects built through this overload always take the
     * SnackbarKt.a branch.
     */
    public DrawerSnackbarLambda(ComposableLambdaImpl composableLambdaImpl, Function2 function2, Function2 function22, TextStyle textStyle, long contentColor, long containerColor, int i) {
        this.index = 1;
        this.content = composableLambdaImpl;
        this.first = function2;
        this.second = function22;
        this.third = textStyle;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        ComposableLambdaImpl composableLambdaImpl = this.content;
        switch (i) {
            case 0:
                // The flags come from a fixed constant passed through updateChangedFlags, not from
                // the incoming changed argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1572865 | 1);
                long drawerContentColor = this.contentColor;
                long drawerContainerColor = this.containerColor;
                ((Number) changed).intValue();
                // These casts succeed only because index 0 is set solely by the Modifier and Shape
                // constructor.
                NavigationDrawerKt.b((Modifier) firstValue, (Shape) secondValue, drawerContentColor, drawerContainerColor, (WindowInsets) thirdValue, composableLambdaImpl, (Composer) composer, flags);
                return unit;
            default:
                // Same pattern as the drawer path: a fixed value goes through updateChangedFlags,
                // and changed is cast to Number, which throws if it is not one, but its value is
                // dropped.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1 | 1);
                long snackbarContentColor = this.contentColor;
                long snackbarContainerColor = this.containerColor;
                ((Number) changed).intValue();
                SnackbarKt.a(composableLambdaImpl, (Function2) firstValue, (Function2) secondValue, (TextStyle) thirdValue, snackbarContentColor, snackbarContainerColor, (Composer) composer, flags2);
                return unit;
        }
    }
}
