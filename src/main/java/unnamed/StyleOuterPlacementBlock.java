/*
 * A placement block that positions a measured child inside a StyleOuterNode according to the
 * node's resolved style. On each axis it either anchors the child from the far edge of the
 * constraints or uses a direct offset. It places the child with a layer block when a style flag
 * bit is set. That layer block is created on first use and stored on the node, so later placements
 * reuse it.
 */
package unnamed;

import androidx.compose.foundation.style.ResolvedStyle;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleOuterPlacementBlock implements Function1 {
    public final StyleOuterNode node;
    public final long constraints;
    public final Placeable placeable;
    public final float trailingOffsetX;
    public final float offsetX;
    public final float trailingOffsetY;
    public final float offsetY;

    public StyleOuterPlacementBlock(StyleOuterNode styleOuterNode, long j, Placeable placeable, float f, float f2, float f3, float f4) {
        this.node = styleOuterNode;
        this.constraints = j;
        this.placeable = placeable;
        this.trailingOffsetX = f;
        this.offsetX = f2;
        this.trailingOffsetY = f3;
        this.offsetY = f4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        StyleOuterNode styleOuterNode = this.node;
        ResolvedStyle resolvedStyle = styleOuterNode.r;
        long constraints = this.constraints;
        Placeable placeable = this.placeable;
        int x;
        // The trailing edge is used only when s is set (not NaN) and q is NaN; otherwise,
        // including when both are set, the direct offset wins.
        if (!Float.isNaN(resolvedStyle.s) && Float.isNaN(resolvedStyle.q)) {
            // If Constraints.i yields 300, the child's width a is 100 and trailingOffsetX is 19.6,
            // then x is 300 - 100 - 20 = 180.
            x = Constraints.i(constraints) - placeable.a - Math.round(this.trailingOffsetX);
        } else {
            x = Math.round(this.offsetX);
        }
        int y;
        // The vertical axis follows the same rule with the style's t and r; this r belongs to the
        // resolved style and is not the node's field r read above.
        if (!Float.isNaN(resolvedStyle.t) && Float.isNaN(resolvedStyle.r)) {
            y = Constraints.h(constraints) - placeable.b - Math.round(this.trailingOffsetY);
        } else {
            y = Math.round(this.offsetY);
        }
        // Bit value 4 in the style's flag field a selects the layered placement path.
        if ((resolvedStyle.a & 4) != 0) {
            // Layer block is created once and cached on the node
            AdViewInitializer layerBlock = styleOuterNode.y;
            // Only the first placement with the flag set creates the block; the 16 is passed
            // straight to the AdViewInitializer constructor.
            if (layerBlock == null) {
                layerBlock = new AdViewInitializer(styleOuterNode, 16);
                styleOuterNode.y = layerBlock;
            }
            Placeable.PlacementScope.E(placementScope, placeable, x, y, layerBlock, 4);
        } else {
            // Without the flag the child is placed at the same x and y with no layer block.
            Placeable.PlacementScope.l(placementScope, placeable, x, y);
        }
        return Unit.a;
    }
}
