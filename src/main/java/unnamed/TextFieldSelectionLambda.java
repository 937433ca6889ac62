/*
 * Binds a text field selection manager to three one-argument callbacks, chosen by variant. Variant
 * 0 supplies a dispose handler for the manager, and variant 1 ignores its offset and calls
 * manager.s. The default computes a rectangle spanning the current selection and hands it, with
 * the field's and the caller's layout coordinates, to TextContextMenuToolbarHandlerModifierKt.b.
 * The default case reads the manager's state, offset mapping and selection again at each step
 * rather than keeping one snapshot.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$lambda$17$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TextFieldSelectionLambda implements Function1 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ TextFieldSelectionManager manager;

    public /* synthetic */ TextFieldSelectionLambda(TextFieldSelectionManager manager, int variant) {
        this.variant = variant;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object argument) {
        Rect rect;
        long endPosition;
        long startPosition;
        switch (this.variant) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) argument;
                // The scope argument is unused, and each call creates a new handler holding the
                // same manager.
                return new CoreTextFieldKt$CoreTextField$lambda$17$0$$inlined$onDispose$1(this.manager);
            case 1:
                Offset offset = (Offset) argument;
                this.manager.s();
                return Unit.a;
            default:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) argument;
                TextFieldSelectionManager selectionManager = this.manager;
                LegacyTextFieldState state = selectionManager.d;
                if (state != null) {
                    // A state whose p flag is set is treated like a missing one and yields Rect.e.
                    if (state.p) {
                        state = null;
                    }
                    if (state != null) {
                        OffsetMapping offsetMapping = selectionManager.b;
                        long selection = selectionManager.o().b;
                        int rangeConstant = TextRange.c;
                        // The selection is one long holding two offsets, in its high and low 32
                        // bits, and each is passed through offsetMapping.b; the min and max below
                        // make their order irrelevant.
                        int startOffset = offsetMapping.b((int) (selection >> 32));
                        int endOffset = selectionManager.b.b((int) (selectionManager.o().b & 4294967295L));
                        LegacyTextFieldState startState = selectionManager.d;
                        LayoutCoordinates startCoordinates;
                        if (startState != null && (startCoordinates = startState.c()) != null) {
                            // Positions are packed points, with x as float bits in the high half
                            // and y in the low half. m(true) feeds the start and m(false) the end,
                            // and a missing state or missing coordinates leaves the position at 0,
                            // which decodes as (0, 0).
                            startPosition = startCoordinates.W(selectionManager.m(true));
                        } else {
                            startPosition = 0;
                        }
                        LegacyTextFieldState endState = selectionManager.d;
                        LayoutCoordinates endCoordinates = endState != null ? endState.c() : null;
                        if (endCoordinates != null) {
                            endPosition = endCoordinates.W(selectionManager.m(false));
                        } else {
                            endPosition = 0;
                        }
                        // Tops of the cursor rects, converted as points (0, top) and read back as y
                        LegacyTextFieldState startTopState = selectionManager.d;
                        LayoutCoordinates startTopCoordinates = startTopState != null ? startTopState.c() : null;
                        float startTop = 0.0f;
                        if (startTopCoordinates != null) {
                            TextLayoutResultProxy startLayout = state.d();
                            float startCursorTop = startLayout != null ? startLayout.a.c(startOffset).b : 0.0f;
                            // The x of 0 is dropped after the W conversion and only the low half
                            // is kept; with no layout result, the top is 0 before conversion.
                            startTop = Float.intBitsToFloat((int) (startTopCoordinates.W((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(startCursorTop) & 4294967295L)) & 4294967295L));
                        }
                        LegacyTextFieldState endTopState = selectionManager.d;
                        LayoutCoordinates endTopCoordinates = endTopState != null ? endTopState.c() : null;
                        float endTop = 0.0f;
                        if (endTopCoordinates != null) {
                            TextLayoutResultProxy endLayout = state.d();
                            float endCursorTop = endLayout != null ? endLayout.a.c(endOffset).b : 0.0f;
                            endTop = Float.intBitsToFloat((int) (endTopCoordinates.W((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(endCursorTop) & 4294967295L)) & 4294967295L));
                        }
                        // left and right are the smaller and larger x of the two positions, so a
                        // reversed selection gives the same rectangle.
                        float left = Math.min(Float.intBitsToFloat((int) (startPosition >> 32)), Float.intBitsToFloat((int) (endPosition >> 32)));
                        float right = Math.max(Float.intBitsToFloat((int) (startPosition >> 32)), Float.intBitsToFloat((int) (endPosition >> 32)));
                        float top = Math.min(startTop, endTop);
                        // bottom is the larger y, and the rect extends 25 times the density below
                        // it, so density 2.0 with ys 100 and 120 gives a bottom edge of 170.
                        float bottom = Math.max(Float.intBitsToFloat((int) (startPosition & 4294967295L)), Float.intBitsToFloat((int) (endPosition & 4294967295L)));
                        rect = new Rect(left, top, right, state.a.g.getDensity() * 25.0f + bottom);
                    } else {
                        rect = Rect.e;
                    }
                } else {
                    rect = Rect.e;
                }
                // currentState is read from the manager again, not from the local state, so when p
                // was set the handler still receives Rect.e with the field's coordinates.
                LegacyTextFieldState currentState = selectionManager.d;
                if (currentState != null) {
                    LayoutCoordinates currentCoordinates = currentState.c();
                    if (currentCoordinates != null) {
                        return TextContextMenuToolbarHandlerModifierKt.b(rect, currentCoordinates, layoutCoordinates);
                    }
                    // Without coordinates for the state, the callback returns null instead of
                    // calling the handler.
                    return null;
                }
                return null;
        }
    }
}
