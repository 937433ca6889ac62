/*
 * A Function1 that takes an AnnotatedString and, only when enabled is true, hands it to the text
 * field state reached through the decorator node's q field. It then reports whether it did so.
 * Kind 0 calls j on that state, and any other kind calls TransformedTextFieldState.k with false
 * and 12. When enabled is false, nothing is called and Boolean false is returned.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextFieldInputHandler implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final TextFieldDecoratorModifierNode textFieldDecoratorModifierNode;

    public TextFieldInputHandler(final boolean enabled, final TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.textFieldDecoratorModifierNode = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object value) {
        // Starts false, so the disabled path returns false without touching the node.
        boolean b2 = false;
        switch (this.kind) {
            default: {
                final AnnotatedString annotatedString2 = (AnnotatedString)value;
                if (this.enabled) {
                    TransformedTextFieldState.k(this.textFieldDecoratorModifierNode.q, annotatedString2, false, 12);
                    b2 = true;
                }
                return b2;
            }
            case 0: {
                final AnnotatedString annotatedString = (AnnotatedString)value;
                if (this.enabled) {
                    this.textFieldDecoratorModifierNode.q.j(annotatedString);
                    b2 = true;
                }
                return b2;
            }
        }
    }}
