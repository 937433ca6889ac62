/*
 * Copies one bit of the controllable-insets mask into a shared AtomicBoolean each time the
 * listener is notified.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean flag;

    public InsetsVisibilityListener(AtomicBoolean atomicBoolean) {
        this.flag = atomicBoolean;
    }

    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // Tests the bit with value 8: a mask of 9 sets the flag to true, and a mask of 7 sets it
        // to false.
        this.flag.set((i & 8) != 0);
    }
}
