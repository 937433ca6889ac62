/*
 * Routes a view click to one of two static methods on the held target, picked by the variant given
 * at construction.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int variant;
    public final com.applovin.impl.r target;

    public ClickHandler(com.applovin.impl.r target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects r.b; any other value, negative ones included, selects r.a.
        switch (this.variant) {
            case 0:
                com.applovin.impl.r.b(this.target, view);
                return;
            default:
                com.applovin.impl.r.a(this.target, view);
                return;
        }
    }
}
