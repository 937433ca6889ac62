/*
 * Places a text field's content Placeable inside a TextFieldCoreModifierNode layout: invoke first
 * calls node.K2 with the placement scope, the stored offset, placeable.a or placeable.b,
 * node.t.f().d and the layout direction. It then places the placeable shifted back by the int held
 * in node.x.a. Kind 0 uses placeable.a and shifts along x, and any other kind uses placeable.b and
 * shifts along y.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldPlacementLambda implements Function1 {
    public final TextFieldCoreModifierNode node;
    public final Placeable placeable;
    public final MeasureScope scope;
    public final int offset;
    public final int kind;

    public TextFieldPlacementLambda(TextFieldCoreModifierNode node, int offset, Placeable placeable, MeasureScope scope, int kind) {
        this.kind = kind;
        this.node = node;
        this.offset = offset;
        this.placeable = placeable;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.a;
        MeasureScope measureScope = this.scope;
        Placeable placeable = this.placeable;
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) value;
                int i = placeable.a;
                TextFieldCoreModifierNode textFieldCoreModifierNode = this.node;
                textFieldCoreModifierNode.K2(placementScope, this.offset, i, textFieldCoreModifierNode.t.f().d, measureScope.getLayoutDirection());
                // Example: with the state holding 30, kind 0 places at (-30, 0) and kind 1 at (0,
                // -30); the cast needs node.x.a to be a SnapshotMutableIntStateImpl.
                Placeable.PlacementScope.n(placementScope, placeable, -((SnapshotMutableIntStateImpl) this.node.x.a).e(), 0);
                break;
            default:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) value;
                int i2 = placeable.b;
                TextFieldCoreModifierNode textFieldCoreModifierNode2 = this.node;
                textFieldCoreModifierNode2.K2(placementScope2, this.offset, i2, textFieldCoreModifierNode2.t.f().d, measureScope.getLayoutDirection());
                Placeable.PlacementScope.n(placementScope2, placeable, 0, -((SnapshotMutableIntStateImpl) this.node.x.a).e());
                break;
        }
        return unit;
    }
}
