/*
 * Exposes three reads or actions on a MagnifierNode as Function0 lambdas, with the selector
 * picking which one runs.
 */
package unnamed;

import androidx.compose.foundation.MagnifierNode;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MagnifierNodeFunction0 implements Function0 {
    public final MagnifierNode node;
    public final int $switch_field;

    @Override
    public final Object invoke() {
        switch ($switch_field) {
            // Calls H2 on the node and returns Unit, so the caller gets no value from this branch.
            case 0:
                node.H2();
                return Unit.INSTANCE;
            case 1:
                // Boxes the packed long held in C as an Offset; the field is read at invoke time,
                // so each call sees its current value.
                return new Offset(node.C);
            default:
                long position;
                LayoutCoordinates nodeCoordinates = (LayoutCoordinates) ((SnapshotMutableStateImpl) node.A).getValue();
                // When the state holds no coordinates, W is not called and the unspecified offset
                // below is returned.
                if (nodeCoordinates != null) {
                    position = nodeCoordinates.W(0L);
                } else {
                    // packed Offset with NaN coordinates, i.e. unspecified
                    position = 9205357640488583168L;
                }
                return new Offset(position);
        }
    }

    public MagnifierNodeFunction0(MagnifierNode magnifierNode, int i) {
        this.$switch_field = i;
        this.node = magnifierNode;
    }
}
