/*
 * Turns a one-argument Function1 into a Function2 by calling it with the first argument only. The
 * second argument is ignored, and Unit comes back whatever the wrapped function returns, for
 * either kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Function1InvokeAdapter implements Function2 {
    public final Function1 function;
    public final int kind;

    public Function1InvokeAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object value, Object unit) {
        switch (this.kind) {
            case 0:
                this.function.invoke(value);
                return Unit.a;
            default:
                this.function.invoke(value);
                return Unit.a;
        }
    }
}
