/*
 * Serves three Compose callbacks through one Function1, chosen by kind: kinds 0 and 1 set up a
 * GraphicsLayerScope from a DrawerPredictiveBackState, and kind 2 fills semantics for a
 * SliderState. The state field holds whichever object the constructor received, so that
 * constructor decides which branch can run without a ClassCastException; invoke returns Unit in
 * every case.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class DrawerSliderLambda implements Function1 {
    public final boolean flag;
    public final Object state;
    public final int kind;

    /**
     * Slider constructor; it fixes kind at 2, so invoke always takes the semantics branch.
     */
    public DrawerSliderLambda(boolean flag, SliderState state) {
        this.kind = 2;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                DrawerPredictiveBackState drawerPredictiveBackState = (DrawerPredictiveBackState) this.state;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) value;
                NavigationDrawerKt.e(graphicsLayer, drawerPredictiveBackState);
                graphicsLayer.r(1.0f);
                NavigationDrawerKt.f(graphicsLayer, drawerPredictiveBackState);
                graphicsLayer.D(1.0f);
                // The pair passed to TransformOriginKt.a is (1, 0.5) when flag is true and (0,
                // 0.5) when it is false.
                graphicsLayer.P0(TransformOriginKt.a(!this.flag ? 0.0f : 1.0f, 0.5f));
                break;
            case 1:
                DrawerPredictiveBackState drawerPredictiveBackState2 = (DrawerPredictiveBackState) this.state;
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) value;
                NavigationDrawerKt.e(graphicsLayer2, drawerPredictiveBackState2);
                NavigationDrawerKt.f(graphicsLayer2, drawerPredictiveBackState2);
                graphicsLayer2.r(1.0f);
                // Unlike kind 0, flag true gives (0, 0) and false gives (1, 0), and r(1.0f) runs
                // only after both NavigationDrawerKt calls.
                graphicsLayer2.P0(TransformOriginKt.a(this.flag ? 0.0f : 1.0f, 0.0f));
                break;
            default:
                SliderState sliderState = (SliderState) this.state;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) value;
                float sliderDefault = SliderKt.a;
                // SemanticsProperties.j is set only when flag is false.
                if (!this.flag) {
                    semantics.a(SemanticsProperties.j, Unit.a);
                }
                // The text is d() scaled by 100, passed through MathKt.b and divided by 100; if b
                // returns 46 for 0.4567 × 100, the text is "0.46".
                semantics.a(SemanticsProperties.b, String.valueOf(((float) MathKt.b(sliderState.d() * 100.0f)) / 100.0f));
                semantics.a(SemanticsActions.i, new AccessibilityAction(null, new SliderStateCallback(sliderState, 1)));
                break;
        }
        return Unit.a;
    }

    /**
     * Drawer constructor; kind must be 0 or 1, because any other value sends invoke to the branch
     * that casts state to SliderState.
     */
    public DrawerSliderLambda(DrawerPredictiveBackState state, boolean flag, int kind) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
    }
}
