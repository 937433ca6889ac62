/*
 * Single-argument lambda around a MutableFloatState: kind 0 passes the state and the incoming
 * Density to the chat screen's update function, and any other kind uses the state to set the
 * anchors of a navigation drawer.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.Density;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawerAnchorsConfigurator implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MutableFloatState offsetState;

    public /* synthetic */ DrawerAnchorsConfigurator(MutableFloatState mutableFloatState, int kind) {
        this.kind = kind;
        this.offsetState = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        MutableFloatState mutableFloatState = this.offsetState;
        switch (kind) {
            case 0:
                return ChatScreenKt.updateOffsetForDensity(mutableFloatState, (Density) obj);
            default:
                DraggableAnchorsConfig draggableAnchorsConfig = (DraggableAnchorsConfig) obj;
                TweenSpec tweenSpec = NavigationDrawerKt.a;
                // Closed takes the value of mutableFloatState.a() and Open is fixed at 0, so when
                // that value is also 0 both anchors sit at the same position.
                draggableAnchorsConfig.a(DrawerValue.Closed, mutableFloatState.a());
                draggableAnchorsConfig.a(DrawerValue.Open, 0.0f);
                return Unit.INSTANCE;
        }
    }
}
