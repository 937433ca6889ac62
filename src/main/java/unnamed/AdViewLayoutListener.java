/*
 * Forwards every global layout pass of a view tree to the static f1.h, passing the captured owner,
 * view and frame layout container unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class AdViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final com.applovin.impl.f1 owner;
    public final View view;
    public final FrameLayout container;

    /**
     * All three references are kept for the listener's lifetime and are only read when a layout
     * pass fires.
     */
    public AdViewLayoutListener(com.applovin.impl.f1 owner, View view, FrameLayout frameLayout) {
        this.owner = owner;
        this.view = view;
        this.container = frameLayout;
    }

    @Override
    public final void onGlobalLayout() {
        com.applovin.impl.f1.h(this.owner, this.view, this.container);
    }
}
