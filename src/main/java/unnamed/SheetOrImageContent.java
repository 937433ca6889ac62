/*
 * Repeats one of two composable calls with captured arguments. Each constructor fixes variant, and
 * the shared fields hold different types depending on which constructor ran, so invoke casts them
 * back for each variant.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.mivavan.chat.app.ui.media.SingleTouchImageScreenKt;
import com.mivavan.chat.app.ui.media.SingleTouchImageUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetOrImageContent implements Function2 {
    public final int variant;
    /**
     * Holds a SingleTouchImageUiState for variant 1 and a ModalBottomSheetProperties for variant
     * 0. animatableOrAction likewise holds a Function0 or an Animatable.
     */
    public final Object stateOrProperties;
    public final Function0 onDismissRequest;
    public final Object animatableOrAction;
    public final Function2 content;
    public final long packedValue;
    public final int changed;

    /**
     * Sets variant 1. content may be any Function2, and changed is later passed on unmodified.
     */
    public SheetOrImageContent(SingleTouchImageUiState singleTouchImageUiState, Function0 function0, Function0 function02, Function2 function2, long j, int i) {
        this.variant = 1;
        this.stateOrProperties = singleTouchImageUiState;
        this.onDismissRequest = function0;
        this.animatableOrAction = function02;
        this.content = function2;
        this.packedValue = j;
        this.changed = i;
    }

    /**
     * Sets variant 0. content arrives as a ComposableLambdaImpl, which the cast in invoke relies
     * on.
     */
    public SheetOrImageContent(Function0 function0, long j, ModalBottomSheetProperties modalBottomSheetProperties, Animatable animatable, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.variant = 0;
        this.onDismissRequest = function0;
        this.packedValue = j;
        this.stateOrProperties = modalBottomSheetProperties;
        this.animatableOrAction = animatable;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of changed is forced on before updateChangedFlags, so a stored 2 becomes
                // 3.
                ModalBottomSheet_androidKt.a(this.onDismissRequest, this.packedValue, (ModalBottomSheetProperties) this.stateOrProperties, (Animatable) this.animatableOrAction, (ComposableLambdaImpl) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Both the stored changed and the caller's int go to recomposeScreen as raw
                // values, with no flag update in this class.
                return SingleTouchImageScreenKt.recomposeScreen((SingleTouchImageUiState) this.stateOrProperties, this.onDismissRequest, (Function0) this.animatableOrAction, this.content, this.packedValue, this.changed, composer2, intValue);
        }
    }
}
