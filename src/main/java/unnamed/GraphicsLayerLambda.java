/*
 * Serves two uses of one Animatable, chosen by kind. Kind 0 configures a graphics layer from the
 * animatable's float value through ModalBottomSheetKt helpers. Any other kind turns the animatable
 * into a sheet offset for a given Density.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;

import com.mivavan.chat.app.ui.common.UserProfileSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda implements Function1 {
    public final int kind;
    public final Animatable animatable;

    public GraphicsLayerLambda(Animatable animatable, int i) {
        this.kind = i;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Animatable animatable = this.animatable;
        switch (this.kind) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                float fFloatValue = ((Number) animatable.d()).floatValue();
                float fD = ModalBottomSheetKt.d(graphicsLayerScope, fFloatValue);
                float fE = ModalBottomSheetKt.e(graphicsLayerScope, fFloatValue);
                // When e is 0 the ratio would be infinite or NaN, so 1.0 is used instead;
                // otherwise, for example, d of 0.5 and e of 2 gives 0.25.
                graphicsLayerScope.D(fE == 0.0f ? 1.0f : fD / fE);
                graphicsLayerScope.P0(ModalBottomSheetKt.a);
                break;
            default:
                // This branch returns sheetOffset's result directly instead of Unit.
                return UserProfileSheetKt.sheetOffset(animatable, (Density) obj);
        }
        return Unit.INSTANCE;
    }
}
