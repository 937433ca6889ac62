/*
 * Supplies a value from a ScrollableNode on demand. Mode 0 returns the node's field n. Any other
 * mode returns a Rect taken from the node's focus target, or null when the checks on its focus
 * state fail.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.jvm.functions.Function0;

public final class FocusRectProvider implements Function0 {
    public final int mode;
    public final ScrollableNode scrollableNode;

    public FocusRectProvider(ScrollableNode scrollableNode, int mode) {
        this.mode = mode;
        this.scrollableNode = scrollableNode;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ScrollableNode scrollableNode = this.scrollableNode;
        switch (mode) {
            case 0:
                return scrollableNode.n;
            default:
                FocusTargetModifierNode focusTargetModifierNode = scrollableNode.P;
                // Stays null unless every nested check passes, so callers must accept a null
                // result.
                Rect rect = null;
                if (focusTargetModifierNode.p().n) {
                    FocusStateImpl focusStateImpl = (FocusStateImpl) focusTargetModifierNode.c0();
                    if (focusStateImpl.b()) {
                        // Two paths follow: if a() holds on the focus state, the rect comes from
                        // the target itself with a null argument. Otherwise it comes from the
                        // focus owner's current node, with an argument derived from the target.
                        if (focusStateImpl.a()) {
                            rect = ((FocusTargetNode) focusTargetModifierNode).I2(null);
                        } else {
                            FocusTargetNode focusedNode = DelegatableNodeKt.h(focusTargetModifierNode).getFocusOwner().e();
                            // The focus owner may report no node; the result then stays null.
                            if (focusedNode != null) {
                                rect = focusedNode.I2(DelegatableNodeKt.f(focusTargetModifierNode));
                            }
                        }
                    }
                }
                return rect;
        }
    }
}
