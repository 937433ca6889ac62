/*
 * Handles window insets for a SearchView. The AndroidX overload hands the insets to SearchView.g,
 * while the Material ViewUtils overload pads the view held in searchView.g from the stored
 * relative padding plus system insets. Both return the insets object they received.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SearchView.g(this.searchView, insets);
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        View toolbarContainer = this.searchView.g;
        boolean isRtl = ViewUtils.g(toolbarContainer);
        // When ViewUtils.g returns true, padding.a and padding.c trade sides before the insets are
        // added.
        int paddingLeft = isRtl ? padding.c : padding.a;
        int paddingRight = isRtl ? padding.a : padding.c;
        Insets systemInsets = insets.e(647);
        int i = systemInsets.a;
        int i2 = systemInsets.c;
        // Example: padding.a 16, padding.c 8, system a 0 and c 24, with g false, give left 16 and
        // right 32; top and bottom keep padding.b and padding.d.
        int paddingLeft2 = paddingLeft + i;
        int paddingRight2 = paddingRight + i2;
        toolbarContainer.setPadding(paddingLeft2, padding.b, paddingRight2, padding.d);
        return insets;
    }
}
