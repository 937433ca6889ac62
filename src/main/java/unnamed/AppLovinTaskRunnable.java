/*
 * Runnable that, when run, passes its captured target to one of three static f1 methods chosen by
 * type: 0 picks i, 1 picks d, and every other value, negative ones included, picks e.
 */
package unnamed;

public final class AppLovinTaskRunnable implements Runnable {
    public final int type;
    public final com.applovin.impl.f1 target;

    public AppLovinTaskRunnable(com.applovin.impl.f1 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                com.applovin.impl.f1.i(this.target);
                return;
            case 1:
                com.applovin.impl.f1.d(this.target);
                return;
            default:
                com.applovin.impl.f1.e(this.target);
                return;
        }
    }
}
