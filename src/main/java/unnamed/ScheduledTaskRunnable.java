/*
 * A Runnable over one captured task object that, when run, passes it to one of two static methods.
 * Kind 0 selects one method and every other kind selects the other.
 */
package unnamed;

public final class ScheduledTaskRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.y1 task;

    public ScheduledTaskRunnable(final com.applovin.impl.y1 task, final int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                com.applovin.impl.y1.k(this.task);
                return;
            }
            case 0: {
                com.applovin.impl.y1.h(this.task);
            }
        }
    }}
