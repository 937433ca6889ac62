/*
 * Scales a graphics layer in step with a sheet's position. Each invoke reads a current and a
 * target float from the SheetState. When the current value is below the target, it scales the
 * layer by a ratio built from the gap, with the pivot at the top centre. Kind 0 applies the
 * reciprocal of the ratio every other kind uses, so the two factors multiply to 1.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetGraphicsLambda implements Function1 {
    public final int kind;
    public final SheetState sheetState;

    public SheetGraphicsLambda(SheetState sheetState, int i) {
        this.kind = i;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Default factor: when the current value is at or above the target, both branches pass 1.0
        // to D.
        float scale = 1.0F;
        SheetState sheetState = this.sheetState;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
        long transformOrigin;
        switch (kind) {
            case 0: {
                float currentValue = ((SnapshotMutableFloatStateImpl) sheetState.d.j).a();
                float targetValue = sheetState.d.e().e();
                float differenceToFull = 0.0F;
                if (currentValue < targetValue) {
                    differenceToFull = targetValue - currentValue;
                }

                // Take h as the low 32 bits of e() read as a float. With h = 200 and a gap of 50,
                // (200 + 50) / 200 = 1.25, so this branch passes 0.8. An h of 0 makes the ratio
                // infinite and the factor 0.
                if (differenceToFull > 0.0F) {
                    // inverse of the stretch factor applied to the sheet height
                    scale = 1.0F / ((Float.intBitsToFloat((int) (graphicsLayerScope.e() & 4294967295L)) + differenceToFull)
                            / Float.intBitsToFloat((int) (graphicsLayerScope.e() & 4294967295L)));
                }

                graphicsLayerScope.D(scale);
                // TransformOrigin(0.5F, 0.0F) pivots at the horizontal centre of the top edge, so
                // the top edge stays put while the layer scales.
                transformOrigin = TransformOriginKt.TransformOrigin(0.5F, 0.0F);
                graphicsLayerScope.P0(transformOrigin);
                break;
            }
            default: {
                float currentValue = ((SnapshotMutableFloatStateImpl) sheetState.d.j).a();
                float targetValue = sheetState.d.e().e();
                float differenceToFull = 0.0F;
                if (currentValue < targetValue) {
                    differenceToFull = targetValue - currentValue;
                }

                if (differenceToFull > 0.0F) {
                    // The same inputs give 1.25 here, the reciprocal of the kind 0 factor.
                    differenceToFull = (Float.intBitsToFloat((int) (graphicsLayerScope.e() & 4294967295L)) + differenceToFull)
                            / Float.intBitsToFloat((int) (graphicsLayerScope.e() & 4294967295L));
                } else {
                    differenceToFull = scale;
                }

                graphicsLayerScope.D(differenceToFull);
                transformOrigin = TransformOriginKt.TransformOrigin(0.5F, 0.0F);
                graphicsLayerScope.P0(transformOrigin);
            }
        }

        return unit;
    }
}
