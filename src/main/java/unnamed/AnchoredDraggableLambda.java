/*
 * Computes five values on demand from one AnchoredDraggableState, with the type given at
 * construction choosing which. Types 0 and 1 resolve a value from the state's snapshot fields, and
 * type 2 gives a progress fraction held to 0..1. Type 3 returns the DraggableAnchors from e(), and
 * any other type returns a Pair of those anchors and h's value. Nothing is cached, so each
 * invoke() reads the state afresh.
 */
package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableLambda implements Function0 {

    /**
     * Fixed at construction; any value outside 0 to 3 falls to the Pair branch.
     */
    public final int type;

    public final AnchoredDraggableState state;

    public AnchoredDraggableLambda(AnchoredDraggableState anchoredDraggableState, int i) {
        this.type = i;
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        float f = 0.0f;
        AnchoredDraggableState anchoredDraggableState = this.state;
        switch (i) {
            case 0:
                // In both type 0 and type 1, a non-null value in m is returned outright, before
                // the float state j is read.
                Object storedValue = ((SnapshotMutableStateImpl) anchoredDraggableState.m).getValue();
                if (storedValue != null) {
                    return storedValue;
                }
                float offset = ((SnapshotMutableFloatStateImpl) anchoredDraggableState.j).a();
                // Only a non-NaN reading of j goes through c, together with 0.0f and the g value;
                // a NaN reading returns the g value directly.
                if (!Float.isNaN(offset)) {
                    return anchoredDraggableState.c(offset, 0.0f, ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue());
                }
                return ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue();
            case 1:
                Object storedValue2 = ((SnapshotMutableStateImpl) anchoredDraggableState.m).getValue();
                if (storedValue2 != null) {
                    return storedValue2;
                }
                float offset2 = ((SnapshotMutableFloatStateImpl) anchoredDraggableState.j).a();
                if (Float.isNaN(offset2)) {
                    return ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue();
                }
                Object value = ((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue();
                DraggableAnchors anchors = anchoredDraggableState.e();
                float anchorPosition = anchors.c(value);
                // If the float that anchors.c gives for value equals offset2 or is NaN, value is
                // returned unchanged. Otherwise the side of offset2 it lies on sets the flag
                // passed to anchors.a: for example, 0 against 120 asks for a(120, true). A null
                // result from anchors.a keeps value.
                if (anchorPosition != offset2 && !Float.isNaN(anchorPosition)) {
                    if (anchorPosition < offset2) {
                        Object upperAnchor = anchors.a(offset2, true);
                        return upperAnchor != null ? upperAnchor : value;
                    }
                    Object lowerAnchor = anchors.a(offset2, false);
                    if (lowerAnchor != null) {
                        value = lowerAnchor;
                    }
                }
                return value;
            case 2:
                float startPosition = anchoredDraggableState.e().c(((SnapshotMutableStateImpl) anchoredDraggableState.g).getValue());
                // distance is the gap between the anchors' floats for the g and i values; for
                // example, 0 and 200 give 200.
                float distance = anchoredDraggableState.e().c(anchoredDraggableState.i.getValue()) - startPosition;
                float abs = Math.abs(distance);
                // A NaN or near-zero gap reports 1.0 instead of dividing by it.
                if (!Float.isNaN(abs) && abs > 1.0E-6f) {
                    // With start 0, distance 200 and g() at 50, this is 0.25. Results within 1e-6
                    // of either end snap to 0 or 1. A NaN fraction fails both tests and is
                    // returned as it is.
                    float fraction = (anchoredDraggableState.g() - startPosition) / distance;
                    if (!(fraction < 1.0E-6f)) {
                        if (fraction > 0.999999f) {
                            f = 1.0f;
                        } else {
                            f = fraction;
                        }
                    } else {
                        f = 0.0f;
                    }
                } else {
                    f = 1.0f;
                }
                return f;
            case 3:
                return anchoredDraggableState.e();
            default:
                DraggableAnchors anchors2 = anchoredDraggableState.e();
                Object targetValue = anchoredDraggableState.h.getValue();
                return new Pair<>(anchors2, targetValue);
        }
    }
}
