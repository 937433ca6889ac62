/*
 * Adapts a SliderState to a one-argument function with three roles picked by variant. Variant 0
 * records an IntSize into the state's two int holders. Variant 1 applies a new float value and
 * reports whether it differed. Any other value takes an Offset, calls state.b(0.0f) and then
 * invokes state.n. Each role casts its argument to the type it expects.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class SliderStateCallback implements Function1 {
    public final int variant;
    public final SliderState state;

    public SliderStateCallback(SliderState state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        SliderState state;
        Unit unit = Unit.a;

        SliderState sliderState = this.state;

        switch (this.variant) {
            case 0:
                state = sliderState;

                float sliderDefault = SliderKt.a;
                long packedValue = ((IntSize) obj).a;
                // IntSize packs width in the high 32 bits and height in the low 32 bits. For
                // example, a packed value of (100L << 32) | 50 stores 100 into sliderState.j and
                // 50 into sliderState.k.
                int width = (int) (packedValue >> 32);
                ((SnapshotMutableIntStateImpl) sliderState.j).g(width);
                int height = (int) (((IntSize) obj).a & 0xFFFFFFFF);
                ((SnapshotMutableIntStateImpl) sliderState.k).g(height);
                return unit;
            case 1:
                state = sliderState;

                Float newValue = (Float) obj;
                float floatValue = newValue.floatValue();

                sliderDefault = SliderKt.a;
                ClosedRange range = sliderState.b;

                // The incoming value goes through RangesKt.b with the two endpoints of
                // sliderState.b, read as floats via range.d() and range.f().
                float clamped = RangesKt.b(floatValue, ((Number) range.d()).floatValue(), ((Number) range.f()).floatValue());

                boolean isDifferent;

                // When the result equals state.d(), no handler runs and false is returned. Float
                // equality treats 0.0 and -0.0 as equal.
                if (clamped == state.d()) {
                    isDifferent = false;
                } else {
                    isDifferent = true;
                }

                if (isDifferent) {
                    float current = state.d();

                    if (clamped != current) {
                        // A non-null state.d handler receives the new value in place of state.e,
                        // so only one of the two sees it.
                        Function1 valueChangeHandler = state.d;

                        if (valueChangeHandler != null) {
                            valueChangeHandler.invoke(Float.valueOf(clamped));
                        } else {
                            state.e(clamped);
                        }
                    }

                    // Runs after the value has been handed on, whichever path took it, and only
                    // when it is non-null.
                    Function0 finishHandler = state.a;

                    if (finishHandler != null) {
                        finishHandler.invoke();
                    }

                    isDifferent = true;
                }

                return Boolean.valueOf(isDifferent);
        }

        state = sliderState;

        Offset offset = (Offset) obj;
        state.b(0.0f);

        // Invoked without a null check, so a null field throws NullPointerException after
        // state.b(0.0f) has already run.
        Function0 completion = state.n;
        completion.invoke();

        return unit;
    }
}
