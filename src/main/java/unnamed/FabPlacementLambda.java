/*
 * Places a stack of children in one pass. Two placeables go at the origin. A third is centered
 * horizontally between window insets and raised by offset above bottom. The bottom bar sits
 * against bottom. An optional fab placeable is added when a FabPlacement is present.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.FabPlacement;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FabPlacementLambda implements Function1 {
    public final Placeable bottomBarPlaceable;
    public final int bottom;
    public final Integer fabHeight;
    public final FabPlacement fabPlacement;
    public final Placeable fabPlaceable;
    public final Placeable firstPlaceable;
    public final WindowInsets insets;
    public final int layoutWidth;
    public final SubcomposeMeasureScope measureScope;
    public final int offset;
    public final Placeable secondPlaceable;
    public final Placeable thirdPlaceable;

    public FabPlacementLambda(Placeable placeable, Placeable placeable2, Placeable placeable3, int i, WindowInsets windowInsets, SubcomposeMeasureScope subcomposeMeasureScope, int i2, int i3, Placeable placeable4, FabPlacement fabPlacement, Placeable placeable5, Integer num) {
        this.firstPlaceable = placeable;
        this.secondPlaceable = placeable2;
        this.thirdPlaceable = placeable3;
        this.layoutWidth = i;
        this.insets = windowInsets;
        this.measureScope = subcomposeMeasureScope;
        this.bottom = i2;
        this.offset = i3;
        this.bottomBarPlaceable = placeable4;
        this.fabPlacement = fabPlacement;
        this.fabPlaceable = placeable5;
        this.fabHeight = num;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable.PlacementScope.l(placementScope, this.firstPlaceable, 0, 0);
        placementScope.j(this.secondPlaceable, 0, 0, 0.0f);
        Placeable placeable = this.thirdPlaceable;
        int i = this.layoutWidth - placeable.a;
        SubcomposeMeasureScope subcomposeMeasureScope = this.measureScope;
        // The insets' d value is added and b subtracted before halving. With layoutWidth 1080, the
        // third child's a at 200, d at 0 and b at 40, x is (0 + 880 - 40) / 2 = 420, and integer
        // division drops any odd remainder.
        int iD = (this.insets.d(subcomposeMeasureScope, subcomposeMeasureScope.getLayoutDirection()) + (i - this.insets.b(subcomposeMeasureScope, subcomposeMeasureScope.getLayoutDirection()))) / 2;
        int i2 = this.bottom;
        // Its y is bottom minus offset, so a larger offset moves it up.
        placementScope.j(placeable, iD, i2 - this.offset, 0.0f);
        Placeable placeable2 = this.bottomBarPlaceable;
        // y is bottom minus the bar's own b field, for example 2000 - 160 = 1840.
        placementScope.j(placeable2, 0, i2 - placeable2.b, 0.0f);
        FabPlacement fabPlacement = this.fabPlacement;
        if (fabPlacement != null) {
            int i3 = fabPlacement.a;
            Integer num = this.fabHeight;
            // fabHeight must be non-null whenever fabPlacement is; otherwise getClass throws
            // NullPointerException before the fab is placed.
            num.getClass();
            // x comes straight from FabPlacement.a and y is bottom minus fabHeight, for example
            // 2000 - 56 = 1944.
            placementScope.j(this.fabPlaceable, i3, i2 - num.intValue(), 0.0f);
        }
        return Unit.INSTANCE;
    }
}
