/*
 * Serves as a View.OnTouchListener whose behavior is fixed by kind at construction: it swallows
 * the touch, takes focus, or delegates to one of three library handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.f2;

public final class TouchDispatcher
        implements View.OnTouchListener {

    public final int kind;

    public TouchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                // consume every touch
                return true;
            case 1:
                // take focus on touch but let the event continue
                View view = v;
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
            case 2:
                // Returning true marks the event as consumed. Kind 2, kind 3 and any other kind
                // outside 0 to 3 return whatever their delegate decides.
                return com.applovin.impl.adview.b.c(v, event);
            case 3:
                return com.applovin.impl.d2.F(v, event);
            default:
                return f2.I(v, event);
        }
    }
}
