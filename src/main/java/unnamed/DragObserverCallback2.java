/*
 * Forwards the end of a text drag to a TextDragObserver: mode 0 calls onStop, and any other mode
 * calls onCancel.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragObserverCallback2 implements Function0 {

    public final int mode;
    public final TextDragObserver observer;

    public DragObserverCallback2(TextDragObserver textDragObserver, int i) {
        this.mode = i;
        this.observer = textDragObserver;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // Both branches return Unit, because a Function0 caller expects a value back.
        Unit unit = Unit.a;
        TextDragObserver observer = this.observer;
        switch (mode) {
            case 0:
                observer.onStop();
                return unit;
            default:
                observer.onCancel();
                return unit;
        }
    }
}
