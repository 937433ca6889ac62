/*
 * Packs one captured target and a kind into a three-argument Kotlin function; invoke casts the
 * target and the arguments to the types the chosen body needs. Kinds 0, 7 and 12 measure a child
 * and place it through PlacementDispatch1. Kinds 4 and 13 handle a selection request on two text
 * field node types and return whether it was accepted, and kinds 8 and 14 build magnifier
 * modifiers. Kinds 1, 9 and the default take a Throwable first, 5 and 6 take pointer changes, and
 * 2, 3, 10 and 11 forward to chat, GIF and image screen helpers. Only the MutexImpl constructor
 * sets the kind itself.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.util.MathHelpersKt;

import com.mivavan.chat.app.ui.chat.ChatActivity;
import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.media.SendGifScreenKt;
import com.mivavan.chat.app.ui.media.SendGifUiState;
import com.mivavan.chat.app.ui.media.SendImageScreenKt;
import com.mivavan.chat.app.ui.media.SendImageUiState;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

// Three-argument function whose body is chosen by kind.
public final class TextFieldDispatch3 implements Function3 {
    /**
     * Values 0 to 14 select named cases. Kind 15 and any other value reach the mutex case.
     */
    public final int kind;
    /**
     * Cast in each case to the type that case needs, so a mismatched kind and target throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                TextLayoutState textLayoutState = (TextLayoutState) this.target;
                MeasureScope $this$layout = (MeasureScope) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                long parentConstraints = constraints.a;
                // The Dp held in the snapshot state at textLayoutState.g is turned into an int by
                // O0 and used as the minimum height.
                int minHeightPx = $this$layout.O0(((Dp) ((SnapshotMutableStateImpl) textLayoutState.g).getValue()).a);
                // The child is measured with constraints built from 0, Integer.MAX_VALUE, the
                // computed height and Integer.MAX_VALUE, combined with the parent's through
                // ConstraintsKt.e.
                final Placeable placeable = measurable.Q(ConstraintsKt.e(parentConstraints, ConstraintsKt.a(0, Integer.MAX_VALUE, minHeightPx, Integer.MAX_VALUE)));
                // The layout takes the placeable's a and b as its size, with the map from
                // MapsKt.b; placement is left to PlacementDispatch1 kind 3.
                return $this$layout.l1(placeable.a, placeable.b, MapsKt.b(), new PlacementDispatch1(placeable, 3));
            }
            case 1: {
                kotlinx.coroutines.sync.a_2 onCancellation = (kotlinx.coroutines.sync.a_2) this.target;
                Throwable cause = (Throwable) arg1;
                CoroutineContext context = (CoroutineContext) arg3;
                AtomicIntegerFieldUpdater updater = CancellableContinuationImpl.f;
                // Only the cause is handed to the captured handler. The other arguments play no
                // part.
                onCancellation.invoke(cause);
                return Unit.a;
            }
            case 2: {
                ChatActivity chatActivity = (ChatActivity) this.target;
                // The activity, Uri, String and callback are passed to ChatActivity.T unchanged.
                return ChatActivity.T(chatActivity, (Uri) arg1, (String) arg2, (Function0) arg3);
            }
            case 3: {
                ChatEventCallbacks chatEventCallbacks = (ChatEventCallbacks) this.target;
                return ChatScreenKt.Z(chatEventCallbacks, (Uri) arg1, (String) arg2, (Function0) arg3);
            }
            case 4: {
                CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = (CoreTextFieldSemanticsModifierNode) this.target;
                int startOffset = (Integer) arg1;
                int endOffset = (Integer) arg2;
                boolean isFromSource = (Boolean) arg3;
                // Offsets that are not from the source each go through
                // coreTextFieldSemanticsModifierNode.v.a first, so every later check sees the
                // mapped values.
                if (!isFromSource) {
                    startOffset = coreTextFieldSemanticsModifierNode.v.a(startOffset);
                }
                if (!isFromSource) {
                    endOffset = coreTextFieldSemanticsModifierNode.v.a(endOffset);
                }
                // Nothing happens unless flag t on the node is set; otherwise the call returns
                // false.
                if (coreTextFieldSemanticsModifierNode.t) {
                    long current = coreTextFieldSemanticsModifierNode.r.b;
                    int coreOffset = TextRange.c;
                    // The current selection packs start in the high and end in the low 32 bits
                    if (startOffset != (int) (current >> 32) || endOffset != (int) (current & 4294967295L)) {
                        boolean valid = false;
                        // Both ends must lie within 0 and the text length, in either order. For
                        // text of length 5, (5, 2) passes, while (-1, 3) and (2, 6) fail.
                        if (0 <= Math.min(startOffset, endOffset) && Math.max(startOffset, endOffset) <= coreTextFieldSemanticsModifierNode.r.a.b.length()) {
                            valid = true;
                        }
                        if (valid) {
                            // A non-empty range of mapped offsets calls w.h(true). A collapsed
                            // range, or one from the source, calls u(false) and sets
                            // HandleState.None instead.
                            if (!isFromSource && startOffset != endOffset) {
                                coreTextFieldSemanticsModifierNode.w.h(true);
                            } else {
                                TextFieldSelectionManager textFieldSelectionManager = coreTextFieldSemanticsModifierNode.w;
                                textFieldSelectionManager.u(false);
                                textFieldSelectionManager.r(HandleState.None);
                            }
                            // The new value keeps the current text r.a with the requested range
                            // and is handed to the callback at s.v.
                            coreTextFieldSemanticsModifierNode.s.v.invoke(new TextFieldValue(coreTextFieldSemanticsModifierNode.r.a, TextRangeKt.a(startOffset, endOffset), null));
                            valid = true;
                        } else {
                            // An out-of-range request resets the manager the same way as a
                            // collapsed one, but returns false.
                            TextFieldSelectionManager textFieldSelectionManager = coreTextFieldSemanticsModifierNode.w;
                            textFieldSelectionManager.u(false);
                            textFieldSelectionManager.r(HandleState.None);
                        }
                        return Boolean.valueOf(valid);
                    }
                }
                // Reached when flag t is off, or when the requested range equals the current
                // selection.
                return Boolean.FALSE;
            }
            case 5: {
                DragAndDropStartDetectorScope $this$dragAndDropModifier = (DragAndDropStartDetectorScope) this.target;
                PointerInputChange down = (PointerInputChange) arg1;
                PointerInputChange pointerInputChange = (PointerInputChange) arg2;
                Offset offset = (Offset) arg3;
                // Only the down event's c value reaches k; the other change and the offset are not
                // read.
                $this$dragAndDropModifier.k(down.c);
                return Unit.a;
            }
            case 6: {
                Function1 callback = (Function1) this.target;
                PointerInputChange down = (PointerInputChange) arg1;
                PointerInputChange change = (PointerInputChange) arg2;
                Offset startEvent = (Offset) arg3;
                float dragConstant = DragGestureDetectorKt.a;
                // The callback gets the c value of the latest change, not of the down event,
                // wrapped in an Offset.
                long position = change.c;
                callback.invoke(new Offset(position));
                return Unit.a;
            }
            case 7: {
                State fractionState = (State) this.target;
                MeasureScope $this$SubcomposeLayout = (MeasureScope) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                // The full width comes from measurable.P, given the value Constraints.h derives
                // from the incoming constraints.
                int fullWidth = measurable.P(Constraints.h(constraints.a));
                int startPx = $this$SubcomposeLayout.O0(0.0f);
                // The reported width blends startPx and fullWidth through MathHelpersKt.c using
                // the current fraction. The fraction state is read here on every measure.
                int width = MathHelpersKt.c(((Number) fractionState.getValue()).floatValue(), startPx, fullWidth);
                // The child is measured with the unchanged constraints, so its own width can
                // differ from the width the layout reports.
                final Placeable placeable = measurable.Q(constraints.a);
                return $this$SubcomposeLayout.l1(width, placeable.b, MapsKt.b(), new PlacementDispatch1(placeable, 7));
            }
            case 8: {
                SelectionManager $this$TextFieldSelectionHandle = (SelectionManager) this.target;
                Modifier modifier = (Modifier) arg1;
                Composer $composer = (Composer) arg2;
                ((Integer) arg3).getClass();
                // The call to composer.V with this key is matched by composer.P just before the
                // return.
                $composer.V(-1914520728);
                Density density = (Density) $composer.n(CompositionLocalsKt.h);
                Object spotState = $composer.C();
                Object object = Composer.Companion.a;
                // The size state starts at IntSize(0L) and is created only when the stored value
                // is the sentinel; later calls reuse it.
                if (spotState == object) {
                    spotState = SnapshotStateKt.f(new IntSize(0L));
                    $composer.t(spotState);
                }
                MutableState magnifierSize = (MutableState) spotState;
                boolean isSelectHandle = $composer.E($this$TextFieldSelectionHandle);
                Object it = $composer.C();
                // The supplier is rebuilt when composer.E reports a change for the selection
                // manager or nothing is stored yet. It is MagnifierDispatch0 kind 0 over the
                // manager and the size state.
                if (isSelectHandle || it == object) {
                    it = new MagnifierDispatch0(0, $this$TextFieldSelectionHandle, magnifierSize);
                    $composer.t(it);
                }
                Function0 supplier = (Function0) it;
                boolean densityChanged = $composer.U(density);
                Object update = $composer.C();
                // The callback is rebuilt when composer.U reports a density change, so it always
                // captures the current density together with the same size state.
                if (densityChanged || update == object) {
                    update = new DensitySizeDispatch1(density, magnifierSize, 0);
                    $composer.t(update);
                }
                Function1 callback = (Function1) update;
                AnimationVector2D magnifierVector = SelectionMagnifierKt.a;
                // Both lambdas go into a selection d factory that ComposedModifierKt.b attaches to
                // the incoming modifier. The shared magnifierSize state is their only link.
                androidx.compose.foundation.text.selection.d factory = new androidx.compose.foundation.text.selection.d(callback, supplier);
                Modifier composed = ComposedModifierKt.b(modifier, factory);
                $composer.P();
                return composed;
            }
            case 9: {
                SemaphoreAndMutexImpl semaphoreAndMutexImpl = (SemaphoreAndMutexImpl) this.target;
                Throwable cause = (Throwable) arg1;
                Unit unit = (Unit) arg2;
                CoroutineContext context = (CoroutineContext) arg3;
                AtomicReferenceFieldUpdater updater = SemaphoreAndMutexImpl.c;
                // One release per call; the cause, the value and the context are not used.
                semaphoreAndMutexImpl.release();
                return Unit.a;
            }
            case 10: {
                // The screen state, padding, composer and flags are forwarded unchanged, as in
                // kind 11.
                return SendGifScreenKt.d((SendGifUiState) this.target, (PaddingValues) arg1, (Composer) arg2, (Integer) arg3);
            }
            case 11: {
                return SendImageScreenKt.a((SendImageUiState) this.target, (PaddingValues) arg1, (Composer) arg2, (Integer) arg3);
            }
            case 12: {
                SliderState sliderState = (SliderState) this.target;
                MeasureScope $this$SubcomposeLayout = (MeasureScope) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                SliderDefaults sliderDefaults = SliderDefaults.a;
                // The child is measured with the incoming constraints, and the layout takes its
                // full a by b size.
                final Placeable placeable = measurable.Q(constraints.a);
                // Half the placeable's size along the slider's axis when the offset is unspecified
                int value = Dp.b(Float.NaN, Float.NaN)
                        ? sliderState.l == Orientation.Vertical ? placeable.a / 2 : placeable.b / 2
                        : $this$SubcomposeLayout.O0(Float.NaN);
                // The computed value is reported in a one-entry map keyed by SliderKt.g. When the
                // half-size branch is taken, a placeable with a = 20 and b = 40 gives 20 if
                // horizontal and 10 if vertical.
                return $this$SubcomposeLayout.l1(placeable.a, placeable.b, MapsKt.g(new Pair(SliderKt.g, Integer.valueOf(value))), new PlacementDispatch1(placeable, 16));
            }
            case 13: {
                TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = (TextFieldDecoratorModifierNode) this.target;
                int startOffset = (Integer) arg1;
                int endOffset = (Integer) arg2;
                boolean isFromSource = (Boolean) arg3;
                TransformedTextFieldState transformedTextFieldState = textFieldDecoratorModifierNode.q;
                // Offsets from the source are checked against q.a.d(); all others against q.f().
                TextFieldCharSequence textFieldCharSequence = isFromSource ? transformedTextFieldState.a.d() : transformedTextFieldState.f();
                long current = textFieldCharSequence.d;
                // Requires flag u, and both ends within 0 and the text length in either order.
                // Unlike kind 4, an in-range request equal to the current selection still returns
                // true.
                if (textFieldDecoratorModifierNode.u && 0 <= Math.min(startOffset, endOffset) && Math.max(startOffset, endOffset) <= textFieldCharSequence.c.length()) {
                    int coreOffset = TextRange.c;
                    if (startOffset != (int) (current >> 32) || endOffset != (int) (current & 4294967295L)) {
                        long selection = TextRangeKt.a(startOffset, endOffset);
                        // The toolbar state becomes Selection only for a non-empty range of
                        // non-source offsets; every other accepted change sets None.
                        if (!isFromSource && startOffset != endOffset) {
                            textFieldDecoratorModifierNode.s.B(TextToolbarState.Selection);
                        } else {
                            textFieldDecoratorModifierNode.s.B(TextToolbarState.None);
                        }
                        // Source offsets are written with n, and all others with m.
                        if (isFromSource) {
                            textFieldDecoratorModifierNode.q.n(selection);
                        } else {
                            textFieldDecoratorModifierNode.q.m(selection);
                        }
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 14: {
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.target;
                Modifier modifier = (Modifier) arg1;
                Composer $composer = (Composer) arg2;
                ((Integer) arg3).getClass();
                $composer.V(1980580247);
                Density density = (Density) $composer.n(CompositionLocalsKt.h);
                Object spotState = $composer.C();
                Object object = Composer.Companion.a;
                if (spotState == object) {
                    spotState = SnapshotStateKt.f(new IntSize(0L));
                    $composer.t(spotState);
                }
                MutableState magnifierSize = (MutableState) spotState;
                // From here on this is the kind 8 body, but over a TextFieldSelectionManager, with
                // its own group key, MagnifierDispatch0 kind 8 and DensitySizeDispatch1 kind 2.
                boolean isSelectHandle = $composer.E(textFieldSelectionManager);
                Object it = $composer.C();
                if (isSelectHandle || it == object) {
                    it = new MagnifierDispatch0(8, textFieldSelectionManager, magnifierSize);
                    $composer.t(it);
                }
                Function0 supplier = (Function0) it;
                boolean densityChanged = $composer.U(density);
                Object update = $composer.C();
                if (densityChanged || update == object) {
                    update = new DensitySizeDispatch1(density, magnifierSize, 2);
                    $composer.t(update);
                }
                Function1 callback = (Function1) update;
                AnimationVector2D magnifierVector = SelectionMagnifierKt.a;
                androidx.compose.foundation.text.selection.d factory = new androidx.compose.foundation.text.selection.d(callback, supplier);
                Modifier composed = ComposedModifierKt.b(modifier, factory);
                $composer.P();
                return composed;
            }
            default: {
                MutexImpl mutex = (MutexImpl) this.target;
                Throwable cause = (Throwable) arg1;
                Unit unit = (Unit) arg2;
                CoroutineContext context = (CoroutineContext) arg3;
                // The reference reached through MutexImpl.j is set to null for this mutex before
                // b(null) is called.
                MutexImpl.j.set(mutex, null);
                mutex.b(null);
                return Unit.a;
            }
        }
    }

    /**
     * General form. The caller picks kind and must supply a target of the type that kind casts to.
     */
    public TextFieldDispatch3(Object it, int kind) {
        this.kind = kind;
        this.target = it;
    }

    /**
     * Sets kind 15 so invoke takes the default branch. The owner argument is not stored.
     */
    public TextFieldDispatch3(MutexImpl mutex, MutexImpl.CancellableContinuationWithOwner owner) {
        this.kind = 15;
        this.target = mutex;
    }
}
