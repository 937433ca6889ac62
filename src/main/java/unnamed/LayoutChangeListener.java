/*
 * Reacts to view layout changes for one of two Material components, chosen by kind. For a
 * CarouselLayoutManager, it posts a follow-up runnable when the view's width or height changed.
 * For a NavigationBarItemView, it refreshes the badge bounds on the visible icon and may enlarge
 * the indicator view to cover the laid-out view plus its margins.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                {
                    CarouselLayoutManager manager = (CarouselLayoutManager) target;
                    // Only a size change triggers the post. A pure move keeps the size, e.g. left
                    // 0 to 10 with right 100 to 110 stays 100 wide, so nothing is posted.
                    if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        // View.post defers the runnable to the view's message queue instead of
                        // running it inside this callback.
                        view.post(new DispatchRunnable3(manager, 9));
                    }
                    return;
                }
            default:
                {
                    NavigationBarItemView itemView = (NavigationBarItemView) target;
                    View indicator = itemView.r;
                    View icon = itemView.t;
                    // Visibility 0 is View.VISIBLE, so a hidden icon leaves the badge untouched.
                    if (icon.getVisibility() == 0) {
                        BadgeDrawable badge = itemView.a0;
                        if (badge != null) {
                            Rect rect = new Rect();
                            icon.getDrawingRect(rect);
                            badge.setBounds(rect);
                            badge.j(icon, null);
                        }
                    }
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemView.q.getLayoutParams();
                    // Sizes come from the changed view's bounds plus the margins of the view in
                    // field q, e.g. width 80 with left and right margins of 8 gives 96.
                    int neededWidth = right - left + layoutParams.rightMargin + layoutParams.leftMargin;
                    int neededHeight = bottom - top + layoutParams.topMargin + layoutParams.bottomMargin;
                    int itemMode = itemView.b0;
                    // Changed starts at 1, so a height increase alone forces an update; otherwise
                    // it takes the width result.
                    int changed = 1;
                    // The indicator is resized only when itemMode is 1 and field S equals -2.
                    if (itemMode == 1 && itemView.S == -2) {
                        FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
                        int widthChanged;
                        if (itemView.S == -2 && indicator.getMeasuredWidth() != neededWidth) {
                            // Width is at least the needed width, otherwise min(Q, item width
                            // minus twice V). For example, needed 96 with Q 120, item 140 and V 20
                            // gives max(96, min(120, 100)) = 100.
                            indicatorParams.width = Math.max(neededWidth,
                                    Math.min(itemView.Q, itemView.getMeasuredWidth() - itemView.V * 2));
                            widthChanged = 1;
                        } else {
                            widthChanged = 0;
                        }
                        // Height only ever grows here; an indicator already at least as tall keeps
                        // its height.
                        if (indicator.getMeasuredHeight() < neededHeight) {
                            indicatorParams.height = neededHeight;
                        } else {
                            changed = widthChanged;
                        }
                        // setLayoutParams runs only when width or height was changed, so an
                        // unchanged indicator does not request a new layout.
                        if (changed != 0) {
                            indicator.setLayoutParams(indicatorParams);
                        }
                    }
                    return;
                }
        }
    }
}
