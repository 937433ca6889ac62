/*
 * Runs as a ValueAnimator update listener, recoloring the app bar's shape drawable on every
 * animation frame. Each frame reads the animated Float value and computes one color with
 * MaterialColors.f, from that value, the bar's w value and the state list's default color. It
 * applies that color to the drawable through t. When the bar's x is set and its y equals
 * selectedColor, it also calls setTint on x with the same color. It then passes the frame to the
 * lift listeners and the progress listeners held by the bar.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.AbstractCollection;
import java.util.ArrayList;

/**
 * Blends the app bar background colour while the lift animation runs and notifies lift listeners.
 */
public final class AppBarColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    /**
     * Compared with the bar's y value on every frame; a null y, or any y that is not equal, skips
     * the extra setTint call.
     */
    public final Integer selectedColor;
    public final ColorStateList stateList;
    public final MaterialShapeDrawable shapeDrawable;

    public AppBarColorAnimatorListener(AppBarLayout appBarLayout, ColorStateList colorStateList, MaterialShapeDrawable materialShapeDrawable, Integer num) {
        this.appBarLayout = appBarLayout;
        this.stateList = colorStateList;
        this.shapeDrawable = materialShapeDrawable;
        this.selectedColor = num;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The listener collections are read from the bar on each frame, so listeners added or
        // removed between frames take effect on the next update.
        AppBarLayout appBarLayout = this.appBarLayout;
        AbstractCollection<AppBarLayout.LiftOnScrollProgressListener> abstractCollection = appBarLayout.s;
        ArrayList<AppBarLayout.LiftOnScrollListener> arrayList = appBarLayout.r;
        // The cast assumes the animator was built with float values; any other value type throws
        // ClassCastException here, before anything is recolored.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        int color = MaterialColors.f(floatValue, appBarLayout.w, this.stateList.getDefaultColor());
        this.shapeDrawable.t(ColorStateList.valueOf(color));
        if (appBarLayout.x != null) {
            Integer num = appBarLayout.y;
            // Uses equals rather than ==, so two distinct Integer objects holding the same color
            // value still match.
            if (num != null && num.equals(this.selectedColor)) {
                appBarLayout.x.setTint(color);
            }
        }
        if (!arrayList.isEmpty()) {
            for (AppBarLayout.LiftOnScrollListener liftOnScrollListener : arrayList) {
                // The check goes through the drawable's b field on each pass; with c null, no lift
                // listener is called, but the progress listeners below still run.
                if (this.shapeDrawable.b.c != null) {
                    liftOnScrollListener.a();
                }
            }
        }
        if (!abstractCollection.isEmpty()) {
            for (AppBarLayout.LiftOnScrollProgressListener liftOnScrollProgressListener : abstractCollection) {
                // Progress listeners receive the raw animated fraction, not the computed color.
                liftOnScrollProgressListener.a(floatValue);
            }
        }
    }
}
