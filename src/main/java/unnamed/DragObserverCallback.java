/*
 * Forwards pointer input to a TextDragObserver. Variant 0 expects an Offset and passes its packed
 * value to observer.b together with SelectionAdjustment.Companion.a. Every other variant expects a
 * PointerInputChange, passes PointerEventKt.f(change, false) to observer.d and then calls
 * change.a(). An argument of the wrong type throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragObserverCallback implements Function1 {
    public final int variant;
    public final TextDragObserver observer;

    public DragObserverCallback(TextDragObserver observer, int i) {
        this.variant = i;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.a;

        TextDragObserver typed = this.observer;

        switch (this.variant) {
            case 0:
                typed.b(((Offset) obj).a, SelectionAdjustment.Companion.a);
                return unit;
            case 1:
                PointerInputChange change = (PointerInputChange) obj;

                // observer.d receives a value computed from the change before change.a() is
                // invoked on that same object.
                typed.d(PointerEventKt.f(change, false));

                change.a();

                return unit;
            default:
                PointerInputChange change2 = (PointerInputChange) obj;

                typed.d(PointerEventKt.f(change2, false));

                change2.a();

                return unit;
        }
    }
}
