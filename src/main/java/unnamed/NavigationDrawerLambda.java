/*
 * Holds the arguments for one NavigationDrawerKt.c call and replays them whenever it is invoked
 * with a Composer.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationDrawerLambda  implements Function2 {
    public final ComposableLambdaImpl firstLambda;
    public final Modifier modifier;
    public final DrawerState drawerState;
    public final boolean booleanArg;
    public final long longArg;
    public final ComposableLambdaImpl secondLambda;

    public  NavigationDrawerLambda(ComposableLambdaImpl composableLambda, Modifier modifier, DrawerState drawerState, boolean booleanArg, long longArg, ComposableLambdaImpl composableLambda2, int i) {
        this.firstLambda = composableLambda;
        this.modifier = modifier;
        this.drawerState = drawerState;
        this.booleanArg = booleanArg;
        this.longArg = longArg;
        this.secondLambda = composableLambda2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags come from RecomposeScopeImplKt.a applied to the fixed 196615, so each
        // invocation passes the same flags whatever the caller sent. The call's result is
        // discarded and Unit.a is returned.
        NavigationDrawerKt.c(this.firstLambda, this.modifier, this.drawerState, this.booleanArg, this.longArg, this.secondLambda, composer2, RecomposeScopeImplKt.a(196615));
        return Unit.a;
    }
}
