/*
 * A Runnable that stores a target and a boolean and, when run, hands both to one static method
 * chosen by kind. Kinds 0 and 1 select two different target types, and every other value treats
 * the target as a WebView. The target is cast only inside run(), so a target of the wrong type
 * fails with ClassCastException at that point.
 */
package unnamed;

import android.webkit.WebView;

import com.applovin.impl.s8;

public final class DeferredCallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredCallRunnable(final int kind, final Object target, final boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                s8.d((WebView)this.target, this.flag);
                return;
            }
            case 0: {
                com.applovin.impl.adview.a_2.b((com.applovin.impl.adview.a_2)this.target, this.flag);
                return;
            }
            case 1: {
                com.applovin.impl.q4.k((com.applovin.impl.q4)this.target, this.flag);
            }
        }
    }}
