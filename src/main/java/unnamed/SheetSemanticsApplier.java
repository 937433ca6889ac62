/*
 * Sets accessibility actions for a bottom sheet as a semantics block. When enabled, it always adds
 * one action labelled expandLabel that wraps onDismiss. Then, based on the sheet's current value,
 * it adds at most one more. A partially expanded sheet gets an action labelled collapseLabel.
 * Otherwise an action labelled dismissLabel is added only when sheetState.d.e() reports
 * PartiallyExpanded through d(...). Both conditional actions are built with the coroutine scope.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class SheetSemanticsApplier implements Function1 {
    /**
     * When false, invoke sets no semantics and just returns Unit.
     */
    public final boolean enabled;
    public final SheetState sheetState;
    public final String expandLabel;
    public final String collapseLabel;
    public final String dismissLabel;
    public final Function0 onDismiss;
    public final CoroutineScope scope;

    public SheetSemanticsApplier(boolean z, SheetState sheetState, String str, String str2, String str3, Function0 function0, CoroutineScope coroutineScope) {
        this.enabled = z;
        this.sheetState = sheetState;
        this.expandLabel = str;
        this.collapseLabel = str2;
        this.dismissLabel = str3;
        this.onDismiss = function0;
        this.scope = coroutineScope;
    }

    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        if (this.enabled) {
            // Added whenever enabled, whatever the sheet's value, by wrapping onDismiss in an
            // ActionLambda of kind 2.
            ActionLambda actionLambda = new ActionLambda(2, this.onDismiss);
            KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
            semantics.set(SemanticsActions.v, new AccessibilityAction(this.expandLabel, actionLambda));
            SheetState sheetState = this.sheetState;
            // The two branches exclude each other: a sheet that is already partially expanded
            // never gets the dismissLabel action, even if the later check would pass.
            if (sheetState.c() == SheetValue.PartiallyExpanded) {
                androidx.compose.material3.h partialAction = new androidx.compose.material3.h(sheetState, this.scope, sheetState, 2);
                semantics.set(SemanticsActions.t, new AccessibilityAction(this.collapseLabel, partialAction));
            } else if (sheetState.d.e().d(SheetValue.PartiallyExpanded)) {
                androidx.compose.material3.k otherAction = new androidx.compose.material3.k(sheetState, this.scope, 0);
                semantics.set(SemanticsActions.u, new AccessibilityAction(this.dismissLabel, otherAction));
            }
        }
        return Unit.INSTANCE;
    }
}
