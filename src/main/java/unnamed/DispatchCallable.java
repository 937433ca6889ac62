/*
 * Wraps either a Runnable, or a LockOnGetVariable paired with a ValueCallable, as a Callable whose
 * behavior is picked by opcode. Opcodes 0 and 1 both run the Runnable and return the stored
 * argument. Any other opcode computes a value into the LockOnGetVariable and then releases its
 * latch.
 */
package unnamed;

import com.facebook.internal.LockOnGetVariable;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class DispatchCallable  implements Callable {
    public final Object  target;
    public final Object  argument;
    public final int  opcode;

    public  DispatchCallable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int opcode = this.opcode;
        Object argument = this.argument;
        Object target = this.target;
        switch (opcode) {
            case 0:
                ((Runnable) target).run();
                return argument;
            case 1:
                ((Runnable) target).run();
                return argument;
            default:
                LockOnGetVariable lockOnGetVariable =
                        (LockOnGetVariable) target;
                ValueCallable valueCallable = (ValueCallable) argument;

                // The latch is read before the call. The finally block counts it down even if call
                // throws, so threads waiting on it are released either way. A null latch is
                // skipped.
                CountDownLatch countDownLatch = lockOnGetVariable.b;
                try {
                    lockOnGetVariable.a = valueCallable.call();
                    return null;
                } finally {
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                }
        }
    }
}
