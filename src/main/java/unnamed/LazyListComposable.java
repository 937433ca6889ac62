/*
 * Captures every argument of a lazy list call so the list can be emitted again as a Function2 of
 * Composer and Integer, the shape Compose uses to restart a composable's recompose scope. On
 * invoke it passes every captured layout, state and content parameter unchanged to LazyListKt.a,
 * along with the composer supplied at that moment. The incoming Integer is checked for null and
 * otherwise ignored, because the changed flags are taken from the captured values instead.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListComposable implements Function2 {
    public final PaddingValues contentPadding;
    public final Alignment.Vertical verticalAlignment;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Function1 content;
    /**
     * Change-tracking bit masks from the call that built this instance. They are stored as
     * captured and encoded again on each invoke.
     */
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * Mask of parameters that took their default values. It is passed on without change.
     */
    public final int defaultFlags;
    public final Modifier modifier;
    public final LazyListState state;
    public final boolean reverseLayout;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Alignment.Horizontal horizontalAlignment;
    public final Arrangement.Vertical verticalArrangement;

    /**
     * Constructor parameters follow the same order as LazyListKt.a's parameters, minus the
     * composer.
     */
    public LazyListComposable(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Alignment.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, Arrangement.Horizontal horizontal2, Function1 function1, int changedFlags, int changedFlags1, int defaultFlags) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.horizontalAlignment = horizontal;
        this.verticalArrangement = vertical;
        this.verticalAlignment = vertical2;
        this.horizontalArrangement = horizontal2;
        this.content = function1;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first changed mask has bit 0 forced on before RecomposeScopeImplKt.a; the
        // second mask goes through without it, and defaultFlags is not encoded at all.
        LazyListKt.a(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.horizontalAlignment, this.verticalArrangement, this.verticalAlignment, this.horizontalArrangement, this.content, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), RecomposeScopeImplKt.a(this.changedFlags1), this.defaultFlags);
        return Unit.a;
    }
}
