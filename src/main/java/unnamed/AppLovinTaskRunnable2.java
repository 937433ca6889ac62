/*
 * Runnable that defers one of seven static f2 calls on a captured f2 instance, chosen by the
 * integer given at construction.
 */
package unnamed;

import com.applovin.impl.f2;

public final class AppLovinTaskRunnable2 implements Runnable {
    public final /* synthetic */ f2 target;
    public final /* synthetic */ int kind;

    public /* synthetic */ AppLovinTaskRunnable2(f2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        f2 instance = this.target;
        // Kinds 0 through 5 map to G, J, H, E, F and D; any other value, negatives included, falls
        // through to C, so an out-of-range kind still runs a call rather than failing.
        switch (kind) {
            case 0:
                f2.G(instance);
                break;
            case 1:
                f2.J(instance);
                break;
            case 2:
                f2.H(instance);
                break;
            case 3:
                f2.E(instance);
                break;
            case 4:
                f2.F(instance);
                break;
            case 5:
                f2.D(instance);
                break;
            default:
                f2.C(instance);
                break;
        }
    }
}
