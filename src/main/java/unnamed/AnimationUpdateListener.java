/*
 * Drives three different view animations from one ValueAnimator listener, with mode picking the
 * target and how each animation frame is applied to it. Mode 0 writes an interpolated fraction
 * into a DeterminateDrawable, mode 1 recomputes a DrawerLayout scrim color, and any other mode
 * reapplies animated corner radii to a ClippableRoundedCornerLayout. The target is held as Object
 * and cast on every frame, so it must match the mode or each update throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.progressindicator.DeterminateDrawable;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;

    public final Object target;

    public AnimationUpdateListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 0:
                DeterminateDrawable determinateDrawable = (DeterminateDrawable) target;
                // The fraction comes from the drawable's own animator t, not from the
                // valueAnimator argument, and passes through u before it is stored in p.e.
                determinateDrawable.p.e = determinateDrawable.u.getInterpolation(determinateDrawable.t.getAnimatedFraction());
                break;
            case 1:
                DrawerLayout drawerLayout = (DrawerLayout) target;
                int startValue = DrawerLayoutUtils.a;
                // Recomputed on every frame: AnimationUtils.c takes the animated fraction with
                // DrawerLayoutUtils.a and 0, and its result goes to ColorUtils.e with the fixed
                // color constant before setScrimColor.
                drawerLayout.setScrimColor(ColorUtils.e(-1728053248, AnimationUtils.c(valueAnimator.getAnimatedFraction(), startValue, 0)));
                break;
            default:
                ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) target;
                // The animator must produce float[] values for this mode; the current bounds are
                // passed unchanged, so only the radii vary per frame.
                float[] cornerRadii = (float[]) valueAnimator.getAnimatedValue();
                clippableRoundedCornerLayout.a(clippableRoundedCornerLayout.getLeft(), clippableRoundedCornerLayout.getTop(), clippableRoundedCornerLayout.getRight(), clippableRoundedCornerLayout.getBottom(), cornerRadii);
                break;
        }
    }
}
