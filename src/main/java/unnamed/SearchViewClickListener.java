/*
 * Click listener bound to one SearchView, with behaviour fixed by kind: kind 0 clears the text of
 * k and j and then calls k(), kind 1 calls m(), and any other kind calls h(). The clicked view
 * argument is ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SearchView searchView = this.searchView;
        switch (kind) {
            case 0:
                // Both fields are cleared before k() runs, so k() sees empty text.
                searchView.k.setText("");
                searchView.j.setText("");
                searchView.k();
                return;
            case 1:
                {
                    int searchFlag = SearchView.G;
                    searchView.m();
                    return;
                }
            default:
                {
                    int searchFlag = SearchView.G;
                    searchView.h();
                    return;
                }
        }
    }
}
