/*
 * Runnable that defers one of four static calls on a captured com.applovin.impl.j0 instance, with
 * the call chosen by the index fixed at construction.
 */
package unnamed;

public final class AppLovinActionRunnable implements Runnable {
    public final int index;
    public final com.applovin.impl.j0 target;

    public AppLovinActionRunnable(com.applovin.impl.j0 impl, int i) {
        this.index = i;
        this.target = impl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        com.applovin.impl.j0 target = this.target;
        // Index 0, 1 and 2 select l, j and m; any other value, negatives included, falls to k.
        switch (i) {
            case 0:
                com.applovin.impl.j0.l(target);
                return;
            case 1:
                com.applovin.impl.j0.j(target);
                return;
            case 2:
                com.applovin.impl.j0.m(target);
                return;
            default:
                com.applovin.impl.j0.k(target);
                return;
        }
    }
}
