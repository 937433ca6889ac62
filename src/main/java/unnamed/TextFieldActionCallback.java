/*
 * Turns a CoreTextFieldSemanticsModifierNode into zero-argument actions selected by variant.
 * Variants 0 and 4 call DelegatableNodeKt.d on the node and return Unit. Variants 1, 2, 3 and 5
 * call a method on node.w, and 6 invokes the handler in node.s.w with an ImeAction built from
 * node.x.e. Any other value deals with focus or the keyboard. Every variant except 0 and 4 returns
 * Boolean.TRUE.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.ImeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldActionCallback implements Function0 {
    public final int variant;
    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldActionCallback(CoreTextFieldSemanticsModifierNode node, int i) {
        this.variant = i;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        int classId = this.variant;
        Unit unit = Unit.a;

        CoreTextFieldSemanticsModifierNode typed = this.node;
        switch (classId) {
            case 0:
                DelegatableNodeKt.d(typed);
                return unit;
            case 1:
                // h here and d in variant 2 receive true; f and q take no argument. TRUE is
                // returned regardless of what these calls do.
                typed.w.h(true);
                return Boolean.TRUE;
            case 2:
                typed.w.d(true);
                return Boolean.TRUE;
            case 3:
                typed.w.f();
                return Boolean.TRUE;
            case 4:
                DelegatableNodeKt.d(typed);
                return unit;
            case 5:
                typed.w.q();
                return Boolean.TRUE;
            case 6:
                ImeActionHandler performImeAction = typed.s.w;
                // The handler is invoked without a null check, so a null field throws
                // NullPointerException.
                performImeAction.invoke(new ImeAction(typed.x.e));
                return Boolean.TRUE;
            default:
                LegacyTextFieldState state = typed.s;
                FocusRequester focusRequester = typed.y;

                // When state.b() is false, typed.y is passed to FocusRequester.a. When it is true,
                // the keyboard is shown through state.c, and a null controller means nothing
                // happens.
                if (!state.b()) {
                    FocusRequester.a(focusRequester);
                } else {
                    SoftwareKeyboardController controller = state.c;

                    if (controller != null) {
                        controller.show();
                    }
                }

                return Boolean.TRUE;
        }
    }
}
