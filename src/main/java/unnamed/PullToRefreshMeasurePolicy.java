/*
 * A measure lambda that measures one child with the incoming constraints, sizes the layout to that
 * child and places it through a PlaceableDrawLambda built from the captured offset, size and
 * shape.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class PullToRefreshMeasurePolicy implements Function3 {
    /**
     * Handed unchanged to the placement lambda together with size and shape; this class does not
     * read it.
     */
    public final float offset;
    public final float size;
    public final Shape shape;

    public PullToRefreshMeasurePolicy(float f, float f2, Shape shape) {
        this.offset = f;
        this.size = f2;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScope measureScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        Constraints constraints = (Constraints) obj3;
        PullToRefreshDefaults defaults = PullToRefreshDefaults.a;
        // The child is measured with the unchanged constraints value in field a, so the parent's
        // limits apply to it directly; the child's width a and height b then become the layout's
        // size.
        Placeable placeable = measurable.Q(constraints.a);
        // Layout takes the measured size of the single child
        return MeasureScope.O1(measureScope, placeable.a, placeable.b, new PlaceableDrawLambda(placeable, this.offset, this.size, this.shape));
    }
}
