/*
 * Adapts a Kotlin Function1 to java.util.function.DoubleUnaryOperator. Each double is boxed,
 * passed to the function, and the result is unboxed through Number.doubleValue.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter
implements DoubleUnaryOperator {
    public final int kind;
    public final Function1 function;

    @Override
    public final double applyAsDouble(double value) {
        switch (this.kind) {
            default: {
                // The function must return a Number. For example, an Integer 3 becomes 3.0, while
                // any other return type throws ClassCastException.
                Object object = this.function.invoke(value);
                return ((Number)object).doubleValue();
            }
            case 0: 
        }
        Object object = this.function.invoke(value);
        return ((Number)object).doubleValue();
    }

    public DoubleFunctionAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
