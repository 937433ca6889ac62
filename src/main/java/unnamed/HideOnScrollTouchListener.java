package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

/**
 * Controla o comportamento de visibilidade de uma visualização em resposta ao estado de exploração do toque do Android.
 * Quando a exploração por toque é ativada, este ouvinte aciona o comportamento conforme o seu estado atual.
 */
public final class HideOnScrollTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int type;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    public HideOnScrollTouchListener(CoordinatorLayout.Behavior behavior, View view, int type) {
        this.type = type;
        this.behavior = behavior;
        this.view = view;
    }

    /**
     * Acts only when touch exploration turns on; turning it off never calls the behavior. Type 0
     * needs a HideBottomViewOnScrollBehavior and requires j to equal 1. Other types need a
     * HideViewOnScrollBehavior and also require d to be true and k to equal 1.
     */
    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        int type = this.type;
        View child = this.view;
        CoordinatorLayout.Behavior self = this.behavior;
        switch (type) {
            case 0:
                HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior) self;
                if (enabled && behavior.j == 1) {
                    behavior.y(child);
                    return;
                }
                return;
            default:
                HideViewOnScrollBehavior behavior2 = (HideViewOnScrollBehavior) self;
                if (behavior2.d && enabled && behavior2.k == 1) {
                    behavior2.z(child);
                    return;
                }
                return;
        }
    }
}
