/*
 * Small Runnable actions on one view; kind picks one of four: request a layout, take focus and
 * then show the keyboard, or show the keyboard directly with one of two flag values.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                int i = BottomAppBar.u0;
                view.requestLayout();
                return;
            // Focus is requested first, and the keyboard request is posted as kind 3, so it runs
            // on a later message after focus has moved to the view.
            case 1:
                view.requestFocus();
                view.post(new ViewRunnable(3, view));
                return;
            case 2:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, while kind 2 passes 0 for no flags.
            default:
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
