/*
 * Wraps one ComposableLambdaImpl as a Function2 over a Composer and an Integer, with kind choosing
 * what receives it. Kind 0 may invoke the content with FlowRowScopeInstance.a. Each other kind
 * hands it to a Material or lazy-layout helper, with a fixed constant passed through
 * RecomposeScopeImplKt.a. Every branch returns Unit.a.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScopeInstance;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapperLambda implements Function2 {
    public final int kind;
    public final ComposableLambdaImpl content;

    /**
     * This constructor always yields kind 0.
     */
    public ComposableWrapperLambda(ComposableLambdaImpl composableLambdaImpl) {
        this.kind = 0;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // composer.s gets bit 0 of the flags and whether the low two bits differ from 2:
                // flags 2 give (0, false) and flags 3 give (1, true). When s returns false, L is
                // called and the content does not run.
                if (composer.s(intValue & 1, (intValue & 3) != 2)) {
                    this.content.invoke(FlowRowScopeInstance.a, composer, Integer.valueOf(6));
                } else {
                    composer.L();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 1 to 4 unbox the Integer only to drop it, so a null still throws, and each
                // uses its own constant: 7, 49, 55, 49.
                LazySaveableStateHolderKt.a(this.content, composer2, RecomposeScopeImplKt.a(7));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchBarKt.a(this.content, composer3, RecomposeScopeImplKt.a(49));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SheetDefaultsKt.a(this.content, composer4, RecomposeScopeImplKt.a(55));
                break;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                TimePickerDialogKt.a(this.content, composer5, RecomposeScopeImplKt.a(49));
                break;
        }
        return Unit.a;
    }

    /**
     * The middle int is never stored and only i2 sets kind, so 4 or any value above 3 reaches
     * TimePickerDialogKt.
     */
    public ComposableWrapperLambda(ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.kind = i2;
        this.content = composableLambdaImpl;
    }
}
