/*
 * Adapts either a Handler (mode 0) or a Choreographer (any other mode) to Executor. The target
 * object must match the mode, or execute throws ClassCastException on the first task.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.concurrent.Executor;

/**
 * Executes tasks through a {@link Handler} (mode 0) or on the next {@link Choreographer} frame.
 */
public final class PostingExecutor implements Executor {
    public final int mode;
    public final Object target;

    public PostingExecutor(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            // Handler.post queues the task on the handler's thread and returns without waiting for
            // it to run.
            case 0: {
                ((Handler) target).post(runnable);
                return;
            }
            // Each task gets its own FrameCallbackRunner with mode 1, so it runs once when the
            // next frame callback fires.
            default: {
                ((Choreographer) target).postFrameCallback(new FrameCallbackRunner(runnable, 1));
                return;
            }
        }
    }
}
