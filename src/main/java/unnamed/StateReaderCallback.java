/*
 * Reads a Compose State each time it is invoked, with variant choosing how. Variants 0 to 6 each
 * pass the state to a different CustomSettingsRouteKt function and return its result. Variants 7
 * and 8 copy an Offset value. Variant 9 and any other value test a number for being positive.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import com.mivavan.chat.app.ui.settings.CustomSettingsRouteKt;

import kotlin.jvm.functions.Function0;

public final class StateReaderCallback implements Function0 {
    public final int variant;
    public final State state;

    public StateReaderCallback(State state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        State state = this.state;
        switch (this.variant) {
            case 0:
                return CustomSettingsRouteKt.k(state);
            case 1:
                return CustomSettingsRouteKt.u(state);
            case 2:
                return CustomSettingsRouteKt.B(state);
            case 3:
                return CustomSettingsRouteKt.v(state);
            case 4:
                return CustomSettingsRouteKt.a(state);
            case 5:
                return CustomSettingsRouteKt.e(state);
            case 6:
                return CustomSettingsRouteKt.h(state);
            case 7:
                AnimationVector2D vector2D2 = SelectionMagnifierKt.a;
                // Builds a new Offset from the packed value of the state's current Offset. The
                // cast throws ClassCastException if the state holds anything else.
                return new Offset(((Offset) state.getValue()).a);
            case 8:
                AnimationVector2D vector2D4 = SelectionMagnifierKt.a;
                return new Offset(((Offset) state.getValue()).a);
            case 9:
                // The boxed result is true only for values above zero, so 0.5f gives true. Zero,
                // -0.0f, negatives and NaN give false.
                if (((Number) state.getValue()).floatValue() > 0.0f) {
                    z = true;
                }
                return z;
            default:
                if (((Number) state.getValue()).floatValue() > 0.0f) {
                    z = true;
                }
                return z;
        }
    }
}
