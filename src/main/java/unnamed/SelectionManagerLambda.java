/*
 * Answers one query or performs one action on a SelectionManager, chosen by kind. Kinds 0 and 1
 * turn snapshot states into Offsets, kind 3 computes a Rect around the selected text or returns
 * null, and kind 5 returns a Boolean. Kinds 2 and 4 and the default call manager methods and
 * return Unit.a. The manager is read at call time, so the results follow its current state.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SelectionManagerLambda implements Function0 {
    public final int kind;

    public SelectionManagerLambda(SelectionManager selectionManager, int i) {
        this.kind = i;
        this.manager = selectionManager;
    }

    public final SelectionManager manager;

    @Override
    public final Object invoke() {
        long position;
        switch (this.kind) {
            case 0:
                // A null state value is replaced by a fixed packed constant, so this kind always
                // returns a non-null Offset; kind 1 does the same for manager.q.
                Offset offset = (Offset) ((SnapshotMutableStateImpl) this.manager.r).getValue();
                if (offset != null) {
                    position = offset.a;
                } else {
                    position = 9205357640488583168L;
                }
                return new Offset(position);
            case 1:
                Offset offset2 = (Offset) ((SnapshotMutableStateImpl) this.manager.q).getValue();
                if (offset2 != null) {
                    position = offset2.a;
                } else {
                    position = 9205357640488583168L;
                }
                return new Offset(position);
            case 2:
                this.manager.j();
                return Unit.a;
            case 3:
                SelectionRegistrarImpl selectionRegistrarImpl = this.manager.a;
                ((SnapshotMutableStateImpl) this.manager.n).getValue();
                // A null g(), a null m or an m whose d() is false ends at the final return null
                // before any selectables are collected.
                if (this.manager.g() != null) {
                    LayoutCoordinates layoutCoordinates = this.manager.m;
                    if (layoutCoordinates != null && layoutCoordinates.d()) {
                        // Selectables come in the order the registrar's j returns them. Only those
                        // with a non-null Selection under their i() key are paired, so a
                        // selectable with no selection is skipped.
                        ArrayList selectables = selectionRegistrarImpl.j(this.manager.k());
                        ArrayList arrayList = new ArrayList(selectables.size());
                        List pairs = arrayList;
                        int size = selectables.size();
                        for (int i = 0; i < size; i++) {
                            Selectable selectable = (Selectable) selectables.get(i);
                            Selection selection = (Selection) selectionRegistrarImpl.b().b(selectable.i());
                            Pair pair = null;
                            if (selection != null) {
                                pair = new Pair(selectable, selection);
                            }
                            if (pair != null) {
                                arrayList.add(pair);
                            }
                        }
                        int size2 = arrayList.size();
                        // Lists of zero or one pair are kept as is; only two or more pairs are
                        // rebuilt from CollectionsKt.u and CollectionsKt.C of the list.
                        if (size2 != 0 && size2 != 1) {
                            pairs = CollectionsKt.F(CollectionsKt.u(pairs), CollectionsKt.C(pairs));
                        }
                        if (!pairs.isEmpty()) {
                            boolean empty = pairs.isEmpty();
                            Rect emptyRect = SelectionManagerKt.a;
                            Rect rect;
                            if (empty) {
                                rect = emptyRect;
                            } else {
                                // Union of the selected text bounds, in the manager's coordinates
                                int size3 = pairs.size();
                                // The bounds start at opposite infinities so that the first
                                // contributing corner sets them. If no pair contributes, they stay
                                // infinite, and the resulting Rect is then compared with
                                // emptyRect.
                                float left = Float.POSITIVE_INFINITY;
                                float top = Float.POSITIVE_INFINITY;
                                float right = Float.NEGATIVE_INFINITY;
                                float bottom = Float.NEGATIVE_INFINITY;
                                for (int i2 = 0; i2 < size3; i2++) {
                                    Pair entry = (Pair) pairs.get(i2);
                                    Selectable entrySelectable = (Selectable) entry.a;
                                    Selection entrySelection = (Selection) entry.b;
                                    int start = entrySelection.a.b;
                                    int end = entrySelection.b.b;
                                    // Equal values of entrySelection.a.b and entrySelection.b.b
                                    // add no bounds, and neither does a selectable whose c() is
                                    // null.
                                    if (start != end) {
                                        LayoutCoordinates coordinates = entrySelectable.c();
                                        if (coordinates != null) {
                                            int min = Math.min(start, end);
                                            // Only the first and last selected characters are
                                            // measured. Start 7 and end 3 give min 3 and last 6,
                                            // so the offsets are {3, 6}. Start 4 and end 5 give
                                            // min 4 and last 4, so one box, {4}.
                                            int last = Math.max(start, end) - 1;
                                            int[] offsets;
                                            if (min == last) {
                                                offsets = new int[]{min};
                                            } else {
                                                offsets = new int[]{min, last};
                                            }
                                            int length = offsets.length;
                                            float boundsRight = Float.NEGATIVE_INFINITY;
                                            float boundsBottom = Float.NEGATIVE_INFINITY;
                                            float boundsLeft = Float.POSITIVE_INFINITY;
                                            float boundsTop = Float.POSITIVE_INFINITY;
                                            for (int i3 = 0; i3 < length; i3++) {
                                                Rect charBounds = entrySelectable.h(offsets[i3]);
                                                boundsLeft = Math.min(boundsLeft, charBounds.a);
                                                boundsTop = Math.min(boundsTop, charBounds.b);
                                                boundsRight = Math.max(boundsRight, charBounds.c);
                                                boundsBottom = Math.max(boundsBottom, charBounds.d);
                                            }
                                            // Each pair of floats is packed with x in the high 32
                                            // bits and y in the low 32. The 0xffffffffL mask stops
                                            // a negative y from sign-extending and filling the
                                            // high half with ones. Shift binds tighter than &, and
                                            // & binds tighter than |, so the grouping is correct
                                            // as written.
                                            long topLeft = (long) Float.floatToRawIntBits(boundsLeft) << 32
                                                    | Float.floatToRawIntBits(boundsTop) & 0xffffffffL;
                                            long bottomRight = (long) Float.floatToRawIntBits(boundsRight) << 32
                                                    | Float.floatToRawIntBits(boundsBottom) & 0xffffffffL;
                                            // Each corner is mapped separately with the
                                            // selectable's coordinates. It is then unpacked the
                                            // same way, high half x and low half y, and folded
                                            // into the running min and max.
                                            long localTopLeft = layoutCoordinates.n(coordinates, topLeft);
                                            long localBottomRight = layoutCoordinates.n(coordinates, bottomRight);
                                            left = Math.min(left, Float.intBitsToFloat((int) (localTopLeft >> 32)));
                                            top = Math.min(top, Float.intBitsToFloat((int) (localTopLeft & 0xffffffffL)));
                                            right = Math.max(right, Float.intBitsToFloat((int) (localBottomRight >> 32)));
                                            bottom = Math.max(bottom, Float.intBitsToFloat((int) (localBottomRight & 0xffffffffL)));
                                        }
                                    }
                                }
                                rect = new Rect(left, top, right, bottom);
                            }
                            if (!rect.equals(emptyRect)) {
                                Rect visible = SelectionManagerKt.c(layoutCoordinates).i(rect);
                                // A negative width or height gives null; for example, a left of 50
                                // and a right of 20 make a width of -30.
                                if (!(visible.c - visible.a < 0.0f) && !(visible.d - visible.b < 0.0f)) {
                                    Rect shifted = visible.m(layoutCoordinates.W(0L));
                                    SemanticsPropertyKey<Rect> semanticsPropertyKey = SelectionHandlesKt.a;
                                    // Rect.b gets shifted.d + 100.0f and 7, so a bottom of 240
                                    // gives 340.
                                    return Rect.b(shifted, 0.0f, 0.0f, shifted.d + 100.0f, 7);
                                }
                            }
                        }
                    }
                }
                return null;
            case 4:
                this.manager.b();
                // b always runs first, and j follows only if h() is true afterwards.
                if (this.manager.h()) {
                    this.manager.j();
                }
                return Unit.a;
            case 5:
                // This returns FALSE only when both y and h() hold. When y is false, the result is
                // TRUE and h() is never called.
                if (!this.manager.y || !this.manager.h()) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                // Any kind above 5 or below 0 reaches this branch.
                this.manager.l();
                return Unit.a;
        }
    }
}
