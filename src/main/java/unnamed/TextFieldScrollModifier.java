/*
 * Builds the scroll modifier of a text field from its TextFieldScrollerPosition during
 * composition. It reads the layout direction and the position's orientation, and keeps a scroll
 * callback and a wrapping scrollable state between compositions, recreating each when its inputs
 * change. It then applies ScrollableKt.b with the computed orientation, enabled flag and
 * direction. The orientation lives in position.f and is read twice, once for the direction and
 * once for the modifier.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TextFieldScrollModifier implements Function3 {

    public final TextFieldScrollerPosition scrollerPosition;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;

    public TextFieldScrollModifier(TextFieldScrollerPosition textFieldScrollerPosition, boolean enabled, MutableInteractionSource mutableInteractionSource) {
        this.scrollerPosition = textFieldScrollerPosition;
        this.enabled = enabled;
        this.interactionSource = mutableInteractionSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TextFieldScrollerPosition fieldScrollerPosition = this.scrollerPosition;
        MutableState state = fieldScrollerPosition.f;
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        composer.V(-2137546592);
        int rtl = 0;
        // rtl becomes 1 only when the current LayoutDirection composition local is Rtl.
        if (((LayoutDirection) composer.n(CompositionLocalsKt.n)) == LayoutDirection.Rtl) {
            rtl = 1;
        }
        // Direction reverses for vertical fields or any left-to-right layout; only a horizontal
        // field in a right-to-left layout gets false.
        boolean reverseDirection = ((Orientation) ((SnapshotMutableStateImpl) state).getValue()) == Orientation.Vertical || rtl == 0;
        boolean positionChanged = composer.U(fieldScrollerPosition);
        Object remembered = composer.C();
        Composer$Companion$Empty$1 empty = Composer.Companion.a;
        // A new AdViewInitializer around the position is built when U reports a changed position
        // or the slot read by C holds the empty marker, and it is then handed to composer.t;
        // otherwise the earlier one is reused.
        if (positionChanged || remembered == empty) {
            remembered = new AdViewInitializer(fieldScrollerPosition, 25);
            composer.t(remembered);
        }
        ScrollableState scrollableState = ScrollableStateKt.b(composer, (Function1) remembered);
        boolean scrollStateChanged = composer.U(scrollableState) | composer.U(fieldScrollerPosition);
        Object rememberedWrapper = composer.C();
        // The wrapper depends on both the scrollable state and the position, so a change in either
        // rebuilds it.
        if (scrollStateChanged || rememberedWrapper == empty) {
            rememberedWrapper = new TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1(scrollableState, fieldScrollerPosition);
            composer.t(rememberedWrapper);
        }
        TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1 wrappedState = (TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1) rememberedWrapper;
        Orientation orientation = (Orientation) ((SnapshotMutableStateImpl) state).getValue();
        boolean scrollEnabled = this.enabled;
        boolean canScroll = true;
        // Scrolling is off when the field is disabled or position.b reads exactly 0; for example,
        // an enabled field with b at 120 keeps scrolling on.
        if (!scrollEnabled || ((SnapshotMutableFloatStateImpl) fieldScrollerPosition.b).a() == 0.0f) {
            canScroll = false;
        }
        Modifier scrollModifier = ScrollableKt.b(Modifier.Companion.a, wrappedState, orientation, canScroll, reverseDirection, this.interactionSource);
        composer.P();
        return scrollModifier;
    }
}
