/*
 * Wraps a TextFieldSelectionState as a no-argument callback whose kind picks one value read or one
 * action, so a single class can supply many separate lambdas over the same state. Most kinds are
 * single calls or field reads. Kind 4 is the involved one: it builds a rectangle from the cursor
 * or selection positions in the text coordinates and checks it against the visible bounds of those
 * coordinates. It returns null when any precondition fails or the check does not hold.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionStateAccessor implements Function0 {
    // Selects which value or action invoke provides.
    public final int kind;
    public final TextFieldSelectionState state;

    public SelectionStateAccessor(TextFieldSelectionState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    TextFieldDecorator decorator = BasicTextFieldKt.a;
                    // Kinds 0 and 1 differ only in the first Boolean passed to r.
                    return state.r(true, false);
                }
            case 1:
                {
                    TextFieldDecorator decorator = BasicTextFieldKt.a;
                    return state.r(false, false);
                }
            case 2:
                {
                    TextFieldDecorator decorator = BasicTextFieldKt.a;
                    return state.l(false).a;
                }
            case 3:
                // Casts the current value of field z, so any non-Rect value would throw.
                return (Rect) state.z.getValue();
            case 4:
                {
                    MutableState toolbarState = state.u;
                    TransformedTextFieldState textFieldState = state.a;
                    // A collapsed range, with start equal to end, selects which toolbar state must
                    // be current: Cursor when collapsed, Selection otherwise.
                    boolean collapsed = TextRange.d(textFieldState.f().d);
                    // Every condition must hold to continue: the toolbar state matches the range
                    // kind, n() returns null and the Boolean in field m is true. Otherwise null is
                    // returned at the end.
                    if ((collapsed && (TextToolbarState) ((SnapshotMutableStateImpl) toolbarState).getValue() == TextToolbarState.Cursor
                            || !collapsed && (TextToolbarState) ((SnapshotMutableStateImpl) toolbarState).getValue()
                            == TextToolbarState.Selection) && state.n() == null
                            && (Boolean) ((SnapshotMutableStateImpl) state.m).getValue()) {
                        LayoutCoordinates coordinates = state.s();
                        // Null coordinates skip straight to the final null.
                        if (coordinates != null) {
                            Rect visibleRect = SelectionManagerKt.c(coordinates);
                            Rect visibleBounds = RectKt.a(coordinates.W(visibleRect.h()), visibleRect.g());
                            // Coordinates are read a second time; if this read is null, the
                            // failure path runs instead of returning null.
                            LayoutCoordinates textCoordinates = state.s();
                            if (textCoordinates != null) {
                                long selection = textFieldState.f().d;
                                Rect contentBounds;
                                // A collapsed selection uses the cursor rectangle alone,
                                // transformed through W.
                                if (TextRange.d(selection)) {
                                    Rect cursorRect = state.m();
                                    contentBounds = RectKt.a(textCoordinates.W(cursorRect.h()), cursorRect.g());
                                } else {
                                    long startHandle = textCoordinates.W(state.q(true));
                                    long endHandle = textCoordinates.W(state.q(false));
                                    TextLayoutResult layoutResult = state.b.c();
                                    // Without a layout result, the constant Rect.e is used as the
                                    // bounds.
                                    if (layoutResult == null) {
                                        contentBounds = Rect.e;
                                    } else {
                                        // The selection long packs the start offset in the high 32
                                        // bits and the end offset in the low 32 bits, so shifting
                                        // right by 32 gives the start.
                                        float startTop = layoutResult.c((int) (selection >> 32)).b;
                                        // Each line top is packed as an offset with x 0 in the
                                        // high half and y in the low half. After W transforms it,
                                        // only the low 32 bits, the y value, are kept.
                                        long zeroBits = Float.floatToRawIntBits(0.0F);
                                        float startY = Float.intBitsToFloat((int) (textCoordinates.W(Float.floatToRawIntBits(startTop)
                                                & 0xffffffffL | zeroBits << 32) & 0xffffffffL));
                                        float endTop = layoutResult.c((int) (selection & 0xffffffffL)).b;
                                        float endY = Float.intBitsToFloat((int) (textCoordinates.W((long) Float.floatToRawIntBits(0.0F)
                                                << 32 | Float.floatToRawIntBits(endTop) & 0xffffffffL) & 0xffffffffL));
                                        // Handle offsets carry x in the high half and y in the low
                                        // half. Left and right span the two x values, e.g. start x
                                        // 40 and end x 10 give left 10 and right 40.
                                        int startX = (int) (startHandle >> 32);
                                        float startLeft = Float.intBitsToFloat(startX);
                                        int endX = (int) (endHandle >> 32);
                                        float left = Math.min(startLeft, Float.intBitsToFloat(endX));
                                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                                        // Top uses the transformed line tops, while bottom uses
                                        // the larger raw handle y, so the box reaches from the
                                        // higher line top down to the lower handle.
                                        float top = Math.min(startY, endY);
                                        float bottom = Math.max(Float.intBitsToFloat((int) (startHandle & 0xffffffffL)),
                                                Float.intBitsToFloat((int) (endHandle & 0xffffffffL)));
                                        contentBounds = new Rect(left, top, right, bottom);
                                    }
                                }
                                // A rectangle is returned only when k holds for contentBounds
                                // against visibleBounds; otherwise control falls through to null.
                                if (contentBounds.k(visibleBounds)) {
                                    return contentBounds.i(visibleBounds);
                                }
                            } else {
                                InlineClassHelperKt.d("textLayoutCoordinates should not be null.");
                                Failures.unreachable();
                            }
                        }
                    }
                    return null;
                }
            case 5:
                // Returns the current value of f on the transformed text field state.
                return state.a.f();
            case 6:
                state.d();
                return unit;
            case 7:
                // Returns the negation of the Boolean held in field v.
                return !(Boolean) ((SnapshotMutableStateImpl) state.v).getValue();
            case 8:
                state.x();
                return unit;
            default:
                {
                    // Field n may be null, in which case nothing runs and Unit is still returned.
                    Function0 callback = state.n;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return unit;
                }
        }
    }
}
