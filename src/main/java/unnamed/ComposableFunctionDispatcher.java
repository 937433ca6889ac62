/*
 * Three-argument callback whose kind selects one of three jobs. Kind 0 renders the chat screen's
 * box-scope content. Kind 1 builds a Modifier through ClickableKt with the stored function as its
 * final argument. Any other kind measures and places a child using constraints adjusted by a Dp
 * that the function supplies. The single Function0 field therefore serves as an action in the
 * first two kinds and as a Dp supplier in the last.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Dp;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableFunctionDispatcher implements Function3 {
    public final int kind;
    public final Function0 function;

    public ComposableFunctionDispatcher(int kind, Function0 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                return ChatScreenKt.boxScopeContent(function, (BoxScope) first, (Composer) second, (Integer) third);
            case 1:
                {
                    // In this branch the three arguments are a Modifier and a Composer, and the
                    // third is ignored.
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) second;
                    composer.V(-756081143);
                    Indication indication = (Indication) composer.n(IndicationKt.a);
                    MutableInteractionSource source;
                    // Node-factory indications need no remembered interaction source.
                    if (indication instanceof IndicationNodeFactory) {
                        composer.V(-1604682242);
                        composer.P();
                        source = null;
                    } else {
                        composer.V(-1604549624);
                        // A new interaction source is created and handed to composer.t only when
                        // the value read equals Composer.Companion.a. Otherwise the previously
                        // stored object is reused across passes.
                        Object remembered = composer.C();
                        if (remembered == Composer.Companion.a) {
                            remembered = InteractionSourceKt.a();
                            composer.t(remembered);
                        }
                        source = (MutableInteractionSource) remembered;
                        composer.P();
                    }
                    // Source stays null on the node-factory path, and the stored function is the
                    // value passed after the null argument.
                    Modifier clickable = ClickableKt.a(Modifier.Companion.a, source, indication, true, null, this.function);
                    composer.P();
                    return clickable;
                }
            default:
                {
                    MeasureScope scope = (MeasureScope) first;
                    Measurable measurable = (Measurable) second;
                    Constraints constraints = (Constraints) third;
                    // Function must return a Dp here; the other kinds only pass it along.
                    float minHeight = ((Dp) function.invoke()).a;
                    long packedConstraints = constraints.a;
                    // If Dp.b matches the value against Float.NaN, 0 is used instead of converting
                    // the Dp through scope.O0. Either way the result then goes through
                    // ConstraintsKt.f with the packed constraints.
                    int constrainedHeight = ConstraintsKt.f(!Dp.b(minHeight, Float.NaN) ? scope.O0(minHeight) : 0, packedConstraints);
                    Placeable placeable = measurable.Q(Constraints.b(constraints.a, 0, 0, constrainedHeight, 0, 11));
                    // The layout is sized from placeable.a and placeable.b, and PlacementBlock
                    // receives the measured placeable.
                    return MeasureScope.O1(scope, placeable.a, placeable.b, new PlacementBlock(placeable, 18));
                }
        }
    }
}
