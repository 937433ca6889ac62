/*
 * Runnable that acts on a ComponentActivity chosen by an integer mode. Mode 0 asks the activity to
 * invalidate its options menu, and any other value passes the activity to a static
 * ComponentActivity helper.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivityMenuRunnable implements Runnable {
    public final int mode;
    public final ComponentActivity activity;

    public ActivityMenuRunnable(ComponentActivity componentActivity, int mode) {
        this.mode = mode;
        this.activity = componentActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ComponentActivity componentActivity = this.activity;
        // Any mode other than 0, including negative ones, takes the default branch.
        switch (mode) {
            case 0:
                int ignored = ComponentActivity.a;
                componentActivity.invalidateMenu();
                return;
            default:
                ComponentActivity.e(componentActivity);
                return;
        }
    }
}
