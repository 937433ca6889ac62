/*
 * Adapts a Runnable to a Callable: call() runs it once and returns null for every kind, and any
 * unchecked exception from run() reaches the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final Runnable runnable;
    public final int kind;

    public RunnableCallable(Runnable runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                this.runnable.run();
                break;
            default:
                this.runnable.run();
                break;
        }
        return null;
    }
}
