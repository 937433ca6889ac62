/*
 * Adapts a two-argument Compose content call into a reusable lambda: the constructor captures two
 * paddings and a content lambda, and each invoke forwards them with the supplied Composer to
 * AlertDialogKt.b.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContentLambda implements Function2 {
    public final /* synthetic */ float horizontalPadding;
    public final /* synthetic */ ComposableLambdaImpl content;
    public final /* synthetic */ float verticalPadding;

    public /* synthetic */ AlertDialogContentLambda(float horizontalPadding, float verticalPadding, ComposableLambdaImpl composableLambdaImpl, int flags) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constant 439 is the same on every call, so the value passed through
        // RecomposeScopeImplKt.a never depends on the incoming integer, which is unboxed and then
        // dropped.
        int changed = RecomposeScopeImplKt.a(439);
        AlertDialogKt.b(this.horizontalPadding, this.verticalPadding, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
