/*
 * Adapts a semantics property receiver to a one-argument callback chosen by variant. One case acts
 * on a parent semantics node, and the other two copy a nullable boolean into the receiver's
 * toggleable state.
 */
package unnamed;

import androidx.compose.material3.internal.ParentSemanticsNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SemanticsToggleLambda implements Function1 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ SemanticsPropertyReceiver receiver;

    public /* synthetic */ SemanticsToggleLambda(SemanticsPropertyReceiver receiver, int variant) {
        this.variant = variant;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                TraversableNode traversableNode = (TraversableNode) argument;
                // The getClass call makes a null argument fail with NullPointerException before
                // the cast.
                traversableNode.getClass();
                ParentSemanticsNode parentSemanticsNode = (ParentSemanticsNode) traversableNode;
                parentSemanticsNode.p = true;
                parentSemanticsNode.o.invoke(this.receiver);
                DelegatableNodeKt.g(parentSemanticsNode).W();
                // Case 0 returns false in every case after updating the node.
                return Boolean.FALSE;
            case 1:
                Boolean checked = ((FillableData) argument).b();
                // A non-null true maps to On and false to Off, while null leaves the receiver
                // unchanged; the result is true only when a value was present.
                if (checked != null) {
                    SemanticsPropertiesKt.p(this.receiver, checked.booleanValue() ? ToggleableState.On : ToggleableState.Off);
                }
                return Boolean.valueOf(checked != null);
            default:
                // Uses the same logic as case 1 and is reached by variant 2 and any other value.
                Boolean toggled = ((FillableData) argument).b();
                if (toggled != null) {
                    SemanticsPropertiesKt.p(this.receiver, toggled.booleanValue() ? ToggleableState.On : ToggleableState.Off);
                }
                return Boolean.valueOf(toggled != null);
        }
    }
}
