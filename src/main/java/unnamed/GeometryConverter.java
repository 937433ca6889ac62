/*
 * Implements a one-argument Kotlin function whose behaviour is fixed by an integer kind chosen at
 * construction. Its invoke method casts the argument to the type that kind expects and then
 * converts between Compose geometry values and animation vectors, reads a field, or returns Unit.
 * The two-dimensional cases split or build one 64-bit value whose high 32 bits hold the first
 * component and whose low 32 bits hold the second. An argument of the wrong type for the stored
 * kind fails with ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.foundation.draganddrop.DragAndDropTargetNode;
import androidx.compose.foundation.layout.VisibilityNode;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.window.layout.WindowMetricsCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import okio.internal.ZipEntry;

public final class GeometryConverter implements Function1 {
    /**
     * Selects the branch in invoke. The two node constructors set 17 and 18 and keep none of their
     * arguments.
     */
    public final int kind;

    public GeometryConverter(int i) {
        this.kind = i;
    }

    public GeometryConverter(DragAndDropTargetNode node) {
        this.kind = 17;
    }

    /**
     * Kind 18 has no case of its own, so invoke handles it in the default branch.
     */
    public GeometryConverter(VisibilityNode node, Placeable placeable) {
        this.kind = 18;
    }

    @Override
    public final Object invoke(Object p0) {
        final int kind = this.kind;
        final Unit unit = Unit.a;
        switch (kind) {
            // Kind 18, and any value below 0 or above 17, lands here: the argument is cast to a
            // PlacementScope and Unit is returned without placing anything.
            default: {
                final Placeable.PlacementScope scope = (Placeable.PlacementScope)p0;
                return unit;
            }
            case 0: {
                // Packs the two float components into a DpOffset
                final AnimationVector2D animationVector2D = (AnimationVector2D)p0;
                final float x = animationVector2D.a;
                final float y = animationVector2D.b;
                final long high = Float.floatToRawIntBits(x);
                // The mask stops the sign extension of y's bits from overwriting x. For x=1.0f and
                // y=2.0f the bits are 0x3F800000 and 0x40000000, which pack to 0x3F80000040000000.
                final long packed = Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
                return new DpOffset(packed);
            }
            case 1: {
                final Size size = (Size)p0;
                // Reverses that packing: the shift by 32 recovers the width's bits and the low
                // mask recovers the height's.
                return new AnimationVector2D(Float.intBitsToFloat((int) (size.a >> 32)),
                        Float.intBitsToFloat((int) (0xffffffffL & size.a)));
            }
            case 2: {
                final AnimationVector2D animationVector2D = (AnimationVector2D)p0;
                final float width = animationVector2D.a;
                final float height = animationVector2D.b;
                final long high = Float.floatToRawIntBits(width);
                final long packed = Float.floatToRawIntBits(height) & 0xffffffffL | high << 32;
                // Same packing as kind 0, giving width in the high half and height in the low
                // half.
                return new Size(packed);
            }
            case 3: {
                final Offset offset = (Offset)p0;
                return new AnimationVector2D(Float.intBitsToFloat((int) (offset.a >> 32)),
                        Float.intBitsToFloat((int) (0xffffffffL & offset.a)));
            }
            case 4: {
                final AnimationVector2D animationVector2D = (AnimationVector2D)p0;
                final float x = animationVector2D.a;
                final float y = animationVector2D.b;
                final long high = Float.floatToRawIntBits(x);
                final long packed = Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
                return new Offset(packed);
            }
            case 5: {
                final IntOffset intOffset = (IntOffset)p0;
                final long packed = intOffset.a;
                // The integer halves are widened to float, so a packed value of 0x0000000300000004
                // gives (3.0, 4.0). The arithmetic shift keeps a negative x negative.
                return new AnimationVector2D((int) (packed >> 32), (int) (packed & 0xffffffffL));
            }
            case 6: {
                final AnimationVector2D animationVector2D = (AnimationVector2D)p0;
                final int x = Math.round(animationVector2D.a);
                // Math.round rounds halves upward, so 2.5f becomes 3 and -2.5f becomes -2. The
                // mask keeps a negative y from filling the x half with ones.
                final long packed = Math.round(animationVector2D.b) & 0xffffffffL | (long) x << 32;
                return new IntOffset(packed);
            }
            case 7: {
                final IntSize intSize = (IntSize)p0;
                final long packed = intSize.a;
                return new AnimationVector2D((int) (packed >> 32), (int) (packed & 0xffffffffL));
            }
            case 8: {
                // Negative sizes are clamped to zero
                final AnimationVector2D animationVector2D = (AnimationVector2D)p0;
                final int roundedWidth = Math.round(animationVector2D.a);
                // Rounding happens before clamping: -0.4f rounds to 0, while -0.6f rounds to -1
                // and then clamps to 0.
                final int width = roundedWidth < 0 ? 0 : roundedWidth;
                final int roundedHeight = Math.round(animationVector2D.b);
                final int height = roundedHeight >= 0 ? roundedHeight : 0;
                return new IntSize((long) width << 32 | height & 0xffffffffL);
            }
            case 9: {
                final Rect rect = (Rect)p0;
                // Rect fields a, b, c and d map in order to the four vector components, and kind
                // 10 reverses this mapping exactly.
                return new AnimationVector4D(rect.a, rect.b, rect.c, rect.d);
            }
            case 10: {
                final AnimationVector4D animationVector4D = (AnimationVector4D)p0;
                return new Rect(animationVector4D.a, animationVector4D.b, animationVector4D.c, animationVector4D.d);
            }
            case 11: {
                // Returns the one-dimensional vector's only component as a boxed Float.
                return ((AnimationVector1D)p0).a;
            }
            case 12: {
                final SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)p0;
                final KProperty[] properties = SemanticsPropertiesKt.a;
                // Sets semantics property y to Unit on the receiver, and the branch itself also
                // returns Unit.
                receiver.a(SemanticsProperties.y, unit);
                return unit;
            }
            case 13: {
                // Kinds 13 and 14 return the insets holder's g and c fields respectively.
                return ((WindowInsetsHolder)p0).g;
            }
            case 14: {
                return ((WindowInsetsHolder)p0).c;
            }
            case 15: {
                final WindowMetricsCalculator windowMetricsCalculator = (WindowMetricsCalculator)p0;
                final WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion.a;
                // Only the argument itself is returned, and the getClass call makes a null
                // calculator throw NullPointerException.
                windowMetricsCalculator.getClass();
                return windowMetricsCalculator;
            }
            case 16: {
                ((ZipEntry)p0).getClass();
                // The preceding getClass call rejects a null entry, and every non-null entry
                // yields TRUE.
                return Boolean.TRUE;
            }
            case 17: {
                final DragAndDropEvent event = (DragAndDropEvent)p0;
                // Kind 17 never returns a value: throw null raises NullPointerException for every
                // event.
                throw null;
            }
        }
    }
}
