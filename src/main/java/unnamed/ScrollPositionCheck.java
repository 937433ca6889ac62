/*
 * Answers two yes/no questions about a text field scroller position, reading its snapshot float
 * states fresh on every call. Kind 0 tests whether position.a is below position.b; any other kind
 * tests whether position.a is above zero. For example, a at 0 and b at 120 gives true for kind 0
 * and false otherwise.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollPositionCheck implements Function0 {
    public final int kind;
    public final TextFieldScrollerPosition position;

    public ScrollPositionCheck(TextFieldScrollerPosition position, int kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = false;
        int kind = this.kind;
        TextFieldScrollerPosition textFieldScrollerPosition = this.position;
        switch (kind) {
            case 0:
                // Equal values count as false, so a and b both at 120 give false.
                if (((SnapshotMutableFloatStateImpl) textFieldScrollerPosition.a).getFloatValue() < ((SnapshotMutableFloatStateImpl) textFieldScrollerPosition.b).getFloatValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                if (((SnapshotMutableFloatStateImpl) textFieldScrollerPosition.a).getFloatValue() > 0.0f) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
