/*
 * Receives changes to the system animator duration scale and copies each new scale into field g of
 * the listener's enclosing instance.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

/**
 * Forwards animator duration scale changes to the animation handler.
 */
public final class DurationScaleObserver implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 listener;

    public DurationScaleObserver(AnimationHandler.DurationScaleChangeListener33 durationScaleChangeListener33) {
        this.listener = durationScaleChangeListener33;
    }

    @Override
    public final void onChanged(float scale) {
        // this$0 is the inner listener class's reference to its enclosing instance. The scale is
        // stored unchanged.
        this.listener.this$0.g = scale;
    }
}
