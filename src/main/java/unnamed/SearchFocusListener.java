/*
 * Focus-change listener for search input: kind 0 watches a group of EditText fields, any other
 * kind a SearchView, and both may call ViewUtils.f on the view whose focus changed.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ SearchFocusListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int ignored;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                EditText[] editTextArr = (EditText[]) obj;
                // keep the keyboard while any of the fields still has focus
                for (EditText editText : editTextArr) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                // Reached only when none of the fields has focus, which includes an empty array;
                // moving focus from one field of the group to another therefore skips this call.
                ViewUtils.f(view, false);
                break;
            default:
                SearchView searchView = (SearchView) obj;
                // On focus loss the SearchView's A value is passed as the second argument; on
                // focus gain nothing is called, and only SearchView.G is read.
                if (!hasFocus) {
                    ViewUtils.f(view, searchView.A);
                } else {
                    ignored = SearchView.G;
                }
                break;
        }
    }
}
