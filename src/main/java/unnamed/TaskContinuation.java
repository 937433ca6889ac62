/*
 * Adapts one Runnable to two callback interfaces. As a Tasks continuation it runs the runnable and
 * returns an already completed task, and as an x4.b callback it forwards the runnable, the flag
 * and both values to x4.c.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Runs the wrapped runnable as a task continuation or an AppLovin callback.
 */
public final class TaskContinuation implements Continuation, com.applovin.impl.x4.b {
    public final Runnable runnable;

    public TaskContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // com.applovin.impl.x4.b
    public void a(boolean flag, Object obj, Object obj2) {
        com.applovin.impl.x4.c(this.runnable, flag, obj, obj2);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Runnable runnable = this.runnable;
        // The task argument is never inspected, so the runnable runs after a failed previous task
        // as well as a successful one. An exception it throws escapes then.
        runnable.run();
        return Tasks.forResult(null);
    }
}
