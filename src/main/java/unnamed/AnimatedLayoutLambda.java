/*
 * Bundles three one-argument callbacks, selected by kind, that each combine the stored offset with
 * a target object. Kind 0 updates a LazyLayoutItemAnimation from an Animatable's current
 * IntOffset. Kinds 1 and 2 draw through DrawScope.M with a fraction read from a State or from a
 * Function0.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class AnimatedLayoutLambda implements Function1 {
    public final int kind;
    public final long offset;
    public final Object target;

    /**
     * This constructor always sets kind 0, so target must be a LazyLayoutItemAnimation and invoke
     * must receive an Animatable whose value is an IntOffset.
     */
    public AnimatedLayoutLambda(LazyLayoutItemAnimation lazyLayoutItemAnimation, long j) {
        this.kind = 0;
        this.target = lazyLayoutItemAnimation;
        this.offset = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                LazyLayoutItemAnimation lazyLayoutItemAnimation = (LazyLayoutItemAnimation) obj2;
                // The Animatable's current value is unwrapped to its packed a field and combined
                // with the stored offset by IntOffset.c before being handed to h; the target's c
                // callback is invoked afterwards.
                lazyLayoutItemAnimation.h(IntOffset.c(((IntOffset) ((Animatable) obj).d()).a, this.offset));
                lazyLayoutItemAnimation.c.invoke();
                return unit;
            case 1:
                State state = (State) obj2;
                DrawScope drawScope = (DrawScope) obj;
                int i2 = ModalBottomSheetKt.b;
                // The State value is clamped to 0..1 before drawing, so 1.3 becomes 1.0 and -0.2
                // becomes 0.0.
                float fB = RangesKt.coerceIn(((Number) state.getValue()).floatValue(), 0.0f, 1.0f);
                DrawScope.M(drawScope, this.offset, 0L, 0L, fB, null, null, 118);
                return unit;
            default:
                Function0 function0 = (Function0) obj2;
                DrawScope drawScope2 = (DrawScope) obj;
                TweenSpec tweenSpec = NavigationDrawerKt.a;
                // Unlike kind 1, the Function0 is invoked again on every draw and its result is
                // passed through unclamped.
                float fFloatValue = ((Number) function0.invoke()).floatValue();
                DrawScope.M(drawScope2, this.offset, 0L, 0L, fFloatValue, null, null, 118);
                return unit;
        }
    }

    /**
     * Kind 1 expects a State target, any kind above 1 a Function0, and kind 0 a
     * LazyLayoutItemAnimation, just as with the other constructor.
     */
    public AnimatedLayoutLambda(long j, Object obj, int i) {
        this.kind = i;
        this.offset = j;
        this.target = obj;
    }
}
