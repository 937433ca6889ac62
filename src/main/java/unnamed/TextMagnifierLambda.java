/*
 * Provides two callbacks for a text-field magnifier node. Kind 0 ignores its argument and returns
 * an Offset read from the node. Any other kind converts a DpSize argument to pixels with the
 * density found at the node and stores the result in the node's state as an IntSize.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextMagnifierLambda implements Function1 {
  public final int kind;
  public final TextFieldMagnifierNodeImpl28 magnifierNode;

  public TextMagnifierLambda(TextFieldMagnifierNodeImpl28 magnifierNode, int kind) {
    this.kind = kind;
    this.magnifierNode = magnifierNode;
  }

  @Override
  public final Object invoke(Object obj) {
    TextFieldMagnifierNodeImpl28 node = this.magnifierNode;
    switch (this.kind) {
      case 0:
        return (Offset) node.v.d();
      default:
        DpSize dpSize = (DpSize) obj;
        // The density comes from the composition locals reachable from the node rather than from
        // the argument.
        Density density = (Density) CompositionLocalConsumerModifierNodeKt.a(node, CompositionLocalsKt.h);
        // Pack the rounded width into the high and the rounded height into the low 32 bits
        long packedSize = (long) density.O0(DpSize.d(dpSize.a)) << 32 | density.O0(DpSize.c(dpSize.a)) & 0xffffffffL;
        node.u.setValue(new IntSize(packedSize));
        return Unit.a;
    }
  }
}
