/*
 * Adapts three different Compose calls to one two-argument function. Each constructor fixes a
 * variant number, and invoke casts the shared fields back to that variant's types before
 * forwarding them. Variants 0 and 1 call TabRowKt.a and TabRowKt.b and return Unit, while variant
 * 2 calls SendImageScreenKt.renderSendImageScreen and returns its result. The composer and
 * changed-flags arguments come from the caller at invoke time; everything else is captured once
 * and never changes.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.media.SendImageScreenKt;
import com.mivavan.chat.app.ui.media.SendImageUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Set only by the constructors: 0 by the one taking a leading int, 1 by the one starting with
     * a Modifier, 2 by the SendImageUiState one.
     */
    public final int variant;
    /**
     * Holds a Modifier for variants 0 and 1 and a SendImageUiState for variant 2.
     */
    public final Object target;
    public final long firstLong;
    public final long secondLong;
    /**
     * For variants 0 and 1 the three Function slots hold a ComposableLambdaImpl, a Function2 and a
     * ComposableLambdaImpl; for variant 2 they hold three Function0 values.
     */
    public final Function firstFunction;
    public final Function secondFunction;
    public final Function thirdFunction;
    /**
     * Used three ways: as the first argument of TabRowKt.a in variant 0, as the source of the
     * changed flags in variant 1, and as a plain int argument in variant 2.
     */
    public final int intArgument;

    public ComposeLambdaAdapter(int intArgument, Modifier modifier, long firstLong, long secondLong, ComposableLambdaImpl firstLambda, Function2 middleFunction, ComposableLambdaImpl lastLambda, int ignored) {
        this.variant = 0;
        this.intArgument = intArgument;
        this.target = modifier;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstFunction = firstLambda;
        this.secondFunction = middleFunction;
        this.thirdFunction = lastLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        final Function third = this.thirdFunction;
        final Function second = this.secondFunction;
        final Function first = this.firstFunction;
        final Object target = this.target;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Modifier modifier = (Modifier) target;
                ComposableLambdaImpl firstLambda = (ComposableLambdaImpl) first;
                Function2 middleFunction = (Function2) second;
                ComposableLambdaImpl lastLambda = (ComposableLambdaImpl) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variant 0 discards the caller's changed value and always passes
                // updateChangedFlags of a fixed constant.
                TabRowKt.a(this.intArgument, modifier, this.firstLong, this.secondLong, firstLambda, middleFunction, lastLambda, composer, RecomposeScopeImplKt.updateChangedFlags(1794097));
                return unit;
            }
            case 1: {
                Modifier modifier = (Modifier) target;
                ComposableLambdaImpl firstLambda = (ComposableLambdaImpl) first;
                Function2 middleFunction = (Function2) second;
                ComposableLambdaImpl lastLambda = (ComposableLambdaImpl) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variant 1 builds the flags from intArgument with the lowest bit forced on: 6
                // becomes updateChangedFlags(7), and 7 stays 7.
                TabRowKt.b(modifier, this.firstLong, this.secondLong, firstLambda, middleFunction, lastLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArgument | 1));
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Only variant 2 forwards the caller's changed value. The functions go out as
                // first, third, second, which restores the parameter order of the variant-2
                // constructor.
                return SendImageScreenKt.renderSendImageScreen((SendImageUiState) target, (Function0) first, (Function0) third, (Function0) second, this.firstLong, this.secondLong, this.intArgument, composer, intValue);
            }
        }
    }

    public ComposeLambdaAdapter(Modifier modifier, long firstLong, long secondLong, ComposableLambdaImpl firstLambda, Function2 middleFunction, ComposableLambdaImpl lastLambda, int intArgument) {
        this.variant = 1;
        this.target = modifier;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstFunction = firstLambda;
        this.secondFunction = middleFunction;
        this.thirdFunction = lastLambda;
        this.intArgument = intArgument;
    }

    public ComposeLambdaAdapter(SendImageUiState sendImageUiState, Function0 firstFunction, Function0 thirdFunction, Function0 secondFunction, long firstLong, long secondLong, int intArgument) {
        this.variant = 2;
        this.target = sendImageUiState;
        this.firstFunction = firstFunction;
        this.thirdFunction = thirdFunction;
        this.secondFunction = secondFunction;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.intArgument = intArgument;
    }
}
