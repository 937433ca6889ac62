/*
 * Holds the arguments of one of three composable calls and replays them when invoked as a
 * Function2 with a Composer and a boxed Integer. Each constructor fixes variant and stores its
 * arguments in the shared fields. invoke then casts those fields back to the types that
 * constructor took, so the variant and the field contents always match. Variant 0 calls
 * FloatingActionButtonKt.a and returns Unit.INSTANCE. Variants 1 and 2 return whatever the
 * RandoChatTopAppBarKt function returns.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.mivavan.chat.app.ui.common.RandoChatTopAppBarKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonComposeLambda implements Function2 {

    /**
     * Set only by the constructor used: 0 for the Shape overload, 1 for the String-title overload
     * and 2 for the Function2-title overload.
     */
    public final int variant;
    /**
     * Holds the Shape in variant 0 and a String in variants 1 and 2; in variant 2 it is the
     * constructor's String, not the title slot.
     */
    public final Object primary;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long firstColor;
    public final long secondColor;
    /**
     * Holds the FloatingActionButtonElevation in variant 0, a String in variant 1 and a Function3
     * in variant 2, so this slot changes type between the two top bar variants.
     */
    public final Object secondary;
    /**
     * Holds a Function2 in variants 0 and 2 and a Function3 in variant 1.
     */
    public final Function content;
    /**
     * Passed unchanged to the top bar functions, while variant 0 sets its low bit and runs it
     * through updateChangedFlags first.
     */
    public final int changed;
    public final int defaults;

    public ButtonComposeLambda(Function2 function2, Function0 function0, Modifier modifier, long firstColor, long secondColor, String str, Function3 function3, int changed, int defaults) {
        this.variant = 2;
        this.content = function2;
        this.onClick = function0;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.primary = str;
        this.secondary = function3;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object secondValue = this.secondary;
        Object firstValue = this.primary;
        Function function = this.content;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit of changed is set before the value is handed to
                // RecomposeScopeImplKt.updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FloatingActionButtonKt.a(this.onClick, this.modifier, (Shape) firstValue, this.firstColor, this.secondColor, (FloatingActionButtonElevation) secondValue, (Function2) function, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 passes the stored changed and defaults plus the int unboxed from the
                // second argument, so a null there throws NullPointerException.
                return RandoChatTopAppBarKt.recomposeWithTextTitle((String) firstValue, this.onClick, this.modifier, this.firstColor, this.secondColor, (String) secondValue, (Function3) function, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Variant 2 reads the fields in a different order than variant 1: content is the
                // title slot, primary the String and secondary the Function3.
                return RandoChatTopAppBarKt.recomposeWithSlotTitle((Function2) function, this.onClick, this.modifier, this.firstColor, this.secondColor, (String) firstValue, (Function3) secondValue, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Builds variant 0, with shape and elevation stored in primary and secondary and the content
     * slot in content.
     */
    public ButtonComposeLambda(Function0 function0, Modifier modifier, Shape shape, long firstColor, long secondColor, FloatingActionButtonElevation floatingActionButtonElevation, Function2 function2, int changed, int defaults) {
        this.variant = 0;
        this.onClick = function0;
        this.modifier = modifier;
        this.primary = shape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.secondary = floatingActionButtonElevation;
        this.content = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ButtonComposeLambda(String str, Function0 function0, Modifier modifier, long firstColor, long secondColor, String str2, Function3 function3, int changed, int defaults) {
        this.variant = 1;
        this.primary = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.secondary = str2;
        this.content = function3;
        this.changed = changed;
        this.defaults = defaults;
    }
}
