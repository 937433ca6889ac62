/*
 * Sends each ValueAnimator frame to one of three behaviours, chosen by kind, and uses the captured
 * objects as their operands. Kind 0 pushes the animated float into the shape drawables of an
 * AppBarLayout and then notifies its two listener collections. Kind 1 redraws a
 * DeterminateDrawable when its spec allows it. Any other kind forwards to a captured
 * ViewPropertyAnimatorUpdateListener. The constructor stores its second argument in target and its
 * third in source.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorUpdateRouter implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object source;
    public final Object target;

    public AnimatorUpdateRouter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.source = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object captured = this.target;
        switch (this.kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) captured;
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) this.source;
                int i = AppBarLayout.B;
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                // The same animated value goes to the source drawable. It also goes to the app
                // bar's x drawable, but only when that drawable is itself a MaterialShapeDrawable;
                // any other drawable, or null, is left untouched.
                materialShapeDrawable.s(floatValue);
                Drawable drawable = appBarLayout.x;
                MaterialShapeDrawable materialShapeDrawable2 = drawable instanceof MaterialShapeDrawable ? (MaterialShapeDrawable) drawable : null;
                if (materialShapeDrawable2 != null) {
                    materialShapeDrawable2.s(floatValue);
                }
                ArrayList listeners = appBarLayout.r;
                // Size is read once, so the loop visits the listeners present when it starts, in
                // index order.
                int size = listeners.size();
                int index = 0;
                while (index < size) {
                    Object listener = listeners.get(index);
                    index++;
                    ((AppBarLayout.LiftOnScrollListener) listener).a();
                }
                Iterator iterator = appBarLayout.s.iterator();
                // Progress listeners get the value divided by the app bar's z field, e.g. 4 over 8
                // gives 0.5; a z of zero gives infinity or NaN under float division.
                while (iterator.hasNext()) {
                    ((AppBarLayout.LiftOnScrollProgressListener) iterator.next()).a(floatValue / appBarLayout.z);
                }
                return;
            case 1:
                Drawable determinateDrawable = (DeterminateDrawable) captured;
                BaseProgressIndicatorSpec spec = (BaseProgressIndicatorSpec) this.source;
                FloatPropertyCompat floatPropertyCompat = DeterminateDrawable.x;
                // The redraw happens only when spec.b(true) holds, spec.m is nonzero and the
                // drawable is visible; otherwise this frame changes nothing.
                if (spec.b(true) && spec.m != 0 && determinateDrawable.isVisible()) {
                    determinateDrawable.invalidateSelf();
                }
                return;
            // Any kind besides 0 and 1 lands here, and the animator itself is not passed on to
            // a().
            default:
                ((ViewPropertyAnimatorUpdateListener) captured).a();
                return;
        }
    }
}
