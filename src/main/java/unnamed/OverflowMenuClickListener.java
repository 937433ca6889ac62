/*
 * Opens a popup menu that lists the children an OverflowLinearLayout has moved out of view. On
 * each click the menu is cleared and rebuilt from the layout's current overflow set, so the
 * titles, icons, checked and enabled states of the items match the views at that moment. The popup
 * helper is then shown if needed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.overflow.OverflowLinearLayout;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class OverflowMenuClickListener implements View.OnClickListener {
    public final PopupMenu popupMenu;
    public final OverflowLinearLayout layout;
    /**
     * Pixels added to the left and right of each item icon through InsetDrawable; the top and
     * bottom get 0.
     */
    public final int iconInset;

    @Override
    public final void onClick(View view) {
        int ignored = OverflowLinearLayout.d;
        PopupMenu popupMenu2 = this.popupMenu;
        MenuBuilder menuBuilder = popupMenu2.a;
        menuBuilder.clear();
        MenuPopupHelper menuPopupHelper = popupMenu2.c;
        menuPopupHelper.d(true);
        // mirror every overflowed child as a popup menu item
        Iterator it = ((LinkedHashSet) this.layout.c).iterator();
        while (it.hasNext()) {
            View view2 = (View) it.next();
            OverflowLinearLayout.LayoutParams layoutParams = (OverflowLinearLayout.LayoutParams) view2.getLayoutParams();
            // Items are added in the set's iteration order, which for a LinkedHashSet is insertion
            // order; the title comes from OverflowUtils.a with the view and the b value of its
            // layout params.
            MenuItemImpl add = menuBuilder.a(0, 0, 0, MaterialButtonGroup.OverflowUtils.a(view2, layoutParams.b));
            Drawable drawable = layoutParams.a;
            if (drawable != null) {
                int i = this.iconInset;
                add.setIcon(new InsetDrawable(drawable, i, 0, i, 0));
            }
            if (view2 instanceof MaterialButton) {
                MaterialButton materialButton = (MaterialButton) view2;
                add.setCheckable(materialButton.j());
                add.setChecked(materialButton.u);
            }
            add.setEnabled(view2.isEnabled());
            // Each item gets its own listener bound to its source view and item, so the listener
            // knows which child the entry came from.
            add.p = new MenuItemClickListener(0, view2, add);
        }
        if (!menuPopupHelper.b()) {
            // With no anchor in f the popup is not shown; instead ExceptionUtils.illegalState
            // receives that message.
            if (menuPopupHelper.f == null) {
                ExceptionUtils.illegalState("MenuPopupHelper cannot be used without an anchor");
            } else {
                menuPopupHelper.e(0, 0, false, false);
            }
        }
    }

    public OverflowMenuClickListener(OverflowLinearLayout overflowLinearLayout, PopupMenu popupMenu2, int iconInset2) {
        this.layout = overflowLinearLayout;
        this.popupMenu = popupMenu2;
        this.iconInset = iconInset2;
    }
}
