/*
 * Creates a new Throwable through a reflective Constructor, using the Throwable passed to invoke
 * as its cause. Kind 0 passes the message and the cause, kind 1 passes the message and then calls
 * initCause, and kind 2 passes the cause alone. Any other kind uses a no-argument constructor and
 * then calls initCause.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ExceptionFactory implements Function1 {
    public final int kind;

    public ExceptionFactory(Constructor constructor, int i) {
        this.kind = i;
        this.constructor = constructor;
    }

    public final Constructor constructor;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    Throwable th = (Throwable) obj;
                    int i = ExceptionsConstructorKt.a;
                    Object newInstance = this.constructor.newInstance(th.getMessage(), th);
                    return (Throwable) newInstance;
                case 1:
                    Throwable th2 = (Throwable) obj;
                    int i2 = ExceptionsConstructorKt.a;
                    Object newInstance2 = this.constructor.newInstance(th2.getMessage());
                    Throwable th3 = (Throwable) newInstance2;
                    th3.initCause(th2);
                    return th3;
                case 2:
                    Throwable th4 = (Throwable) obj;
                    int i3 = ExceptionsConstructorKt.a;
                    Object newInstance3 = this.constructor.newInstance(th4);
                    return (Throwable) newInstance3;
                default:
                    Throwable th5 = (Throwable) obj;
                    int i4 = ExceptionsConstructorKt.a;
                    // A null argument array counts as no arguments, so this works only for a
                    // constructor with zero parameters.
                    Object newInstance4 = this.constructor.newInstance(null);
                    Throwable th6 = (Throwable) newInstance4;
                    th6.initCause(th5);
                    return th6;
            }
        } catch (Throwable thrown) {
            // Reflection errors and a ClassCastException from a wrong input leave invoke
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the reflective exceptions unchecked, as Kotlin does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the throwable leaves unchanged; nothing is
        // ever returned.
        throw (T) thrown;
    }
}
