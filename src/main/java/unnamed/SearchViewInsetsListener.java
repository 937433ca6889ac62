/*
 * Window-insets listener that keeps a view's horizontal margins equal to fixed base values plus
 * the current left and right insets for type mask 647, then returns the insets unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewGroup.MarginLayoutParams margins;
    public final int left;
    public final int right;

    public SearchViewInsetsListener(ViewGroup.MarginLayoutParams marginLayoutParams, int left, int right) {
        this.margins = marginLayoutParams;
        this.left = left;
        this.right = right;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = SearchView.G;
        Insets insets = windowInsetsCompat.e(647);
        ViewGroup.MarginLayoutParams marginLayoutParams = this.margins;
        // The base left and right values come from construction, so repeated inset dispatches
        // recompute the margins rather than accumulate them: a base of 16 with an inset of 24
        // gives 40 every time, never 64.
        marginLayoutParams.leftMargin = this.left + insets.left;
        marginLayoutParams.rightMargin = this.right + insets.right;
        // The same insets object is returned unconsumed, so later listeners and child views still
        // receive it.
        return windowInsetsCompat;
    }
}
