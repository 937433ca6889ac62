/*
 * Runs one of two operations on a t3 instance when executed, with kind choosing between the
 * instance method h and the static t3.d.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.t3 target;

    public TaskRunnable(com.applovin.impl.t3 t3Var, int i) {
        this.kind = i;
        this.target = t3Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        com.applovin.impl.t3 t3Var = this.target;
        switch (i) {
            case 0:
                t3Var.h();
                break;
            default:
                // Any nonzero kind passes the instance to the static d instead of calling h.
                com.applovin.impl.t3.d(t3Var);
                break;
        }
    }
}
