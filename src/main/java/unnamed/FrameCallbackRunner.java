/*
 * Adapts a Runnable to Choreographer.FrameCallback, running it when the frame callback fires; the
 * frame time is not passed to the task.
 */
package unnamed;

import android.view.Choreographer;

/**
 * Runs the wrapped task on the next frame.
 */
public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final int mode;
    public final Runnable task;

    public FrameCallbackRunner(Runnable runnable, int mode) {
        this.mode = mode;
        this.task = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Both branches run the task in the same way, so mode does not change behavior.
        switch (mode) {
            case 0: {
                task.run();
                return;
            }
            default: {
                task.run();
                return;
            }
        }
    }
}
