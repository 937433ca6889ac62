/*
 * Places a single measured Placeable inside the Placeable.PlacementScope it is invoked with,
 * returning Unit. Twenty of the twenty-two numbered types, and the default, place it at (0, 0)
 * through either the static helper n or l. Type 11 passes 0, 0, null and 12 to E. Type 9 builds
 * the offset itself, so unless the direction is Ltr or i() is 0, the x offset becomes i() minus
 * placeable.a.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {

    /**
     * Selects only the helper. n serves types 0, 1, 3, 6, 8, 14, 19 and anything outside 0 to 21.
     * l serves 2, 4, 5, 7, 10, 12, 13, 15 to 18, 20 and 21.
     */
    public final int type;

    /**
     * The same Placeable is placed on every invocation; the lambda holds no other state.
     */
    public final Placeable placeable;

    public PlacementLambda(Placeable placeable, int i) {
        this.type = i;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object scope) {
        int i = this.type;
        Placeable placeable = this.placeable;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Placeable.PlacementScope.n((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 1:
                Placeable.PlacementScope.n((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 2:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 3:
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                Placeable.PlacementScope.n((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 4:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 5:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 6:
                Placeable.PlacementScope.n((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 7:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 8:
                Placeable.PlacementScope.n((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 9:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
                // Ltr, or an i() of 0, keeps x at 0 and skips the mirrored offset.
                if (placementScope.g() == LayoutDirection.Ltr || placementScope.i() == 0) {
                    // Both branches call d on the scope and placeable, then m0, instead of going
                    // through n or l.
                    Placeable.PlacementScope.d(placementScope, placeable);
                    // The y part comes from placeable.e in both branches; only x differs.
                    placeable.m0(IntOffset.d(0L, placeable.e), 0.0f, null);
                    return unit;
                }
                // Mirrors the x position for right-to-left layouts.
                long x = (long) (placementScope.i() - placeable.a) << 32;
                Placeable.PlacementScope.d(placementScope, placeable);
                // x holds the difference in the upper 32 bits of the long; for example, i() of 300
                // and placeable.a of 100 give 200 << 32 before it goes with y to IntOffset.d.
                placeable.m0(IntOffset.d(x, placeable.e), 0.0f, null);
                return unit;
            case 10:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 11:
                // Reads this.placeable rather than the local copy, which holds the same object.
                Placeable.PlacementScope.E((Placeable.PlacementScope) scope, this.placeable, 0, 0, null, 12);
                return unit;
            case 12:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 13:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 14:
                Placeable.PlacementScope.n((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 15:
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 16:
                SliderDefaults sliderDefaults2 = SliderDefaults.INSTANCE;
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 17:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 18:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 19:
                Placeable.PlacementScope.n((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 20:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            case 21:
                Placeable.PlacementScope.l((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
            default:
                // Types above 21, and negative ones, land here and use n.
                Placeable.PlacementScope.n((Placeable.PlacementScope) scope, placeable, 0, 0);
                return unit;
        }
    }
}
