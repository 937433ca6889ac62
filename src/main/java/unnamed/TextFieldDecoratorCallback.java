/*
 * Bundles ten callbacks over one TextFieldDecoratorModifierNode, chosen by type. Case 0 returns a
 * String from toString(), and cases 3 to 5 return values computed from the node. Cases 6 and 7 run
 * conditional steps on the node and always return Boolean.TRUE. The remaining cases run a step and
 * return Unit, so callers must read the result according to the type they built.
 */
package unnamed;

import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorCallback implements Function0 {

    public final int type;

    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorCallback(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.type = i;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        switch (i) {
            case 0:
                return textFieldDecoratorModifierNode.q.a.d().c.toString();
            case 1:
                DelegatableNodeKt.d(textFieldDecoratorModifierNode);
                return unit;
            case 2:
                DelegatableNodeKt.d(textFieldDecoratorModifierNode);
                return unit;
            case 3:
                return ReceiveContentConfigurationKt.a(textFieldDecoratorModifierNode);
            case 4:
                // Chooses between the constants b and a of TextFieldDecoratorModifierKt, depending
                // on whether ReceiveContentConfigurationKt.a gives non-null for the node; case 3
                // returns that same call.
                return ReceiveContentConfigurationKt.a(textFieldDecoratorModifierNode) != null ? TextFieldDecoratorModifierKt.b : TextFieldDecoratorModifierKt.a;
            case 5:
                return textFieldDecoratorModifierNode.M2(textFieldDecoratorModifierNode.v.a());
            case 6:
                // When L2() is false, the FocusableNode B gets N(7) only if its n is set. When
                // L2() is true, N2()'s show() runs instead.
                if (!textFieldDecoratorModifierNode.L2()) {
                    FocusableNode focusableNode = textFieldDecoratorModifierNode.B;
                    if (focusableNode.n) {
                        focusableNode.v.N(7);
                    }
                } else {
                    textFieldDecoratorModifierNode.N2().show();
                }
                // TRUE is returned whichever branch ran.
                return Boolean.TRUE;
            case 7:
                if (!textFieldDecoratorModifierNode.L2()) {
                    FocusableNode focusableNode2 = textFieldDecoratorModifierNode.B;
                    if (focusableNode2.n) {
                        focusableNode2.v.N(7);
                    }
                }
                // Unlike case 6, the L2() result gates only the focus step; the toolbar state is
                // set to Selection every time.
                textFieldDecoratorModifierNode.s.B(TextToolbarState.Selection);
                return Boolean.TRUE;
            case 8:
                // The same show() call as in case 6, but gated by K instead of L2(), with O2(true)
                // as the alternative.
                if (textFieldDecoratorModifierNode.K != null) {
                    textFieldDecoratorModifierNode.N2().show();
                } else {
                    textFieldDecoratorModifierNode.O2(true);
                }
                return unit;
            default:
                // Sets the Selection state as case 7 does, but with no focus step, and returns
                // Unit rather than TRUE.
                textFieldDecoratorModifierNode.s.B(TextToolbarState.Selection);
                return unit;
        }
    }
}
