/*
 * A menu click listener with two roles chosen by kind. It always returns true, which marks the
 * click as handled.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;

import com.google.android.material.overflow.OverflowLinearLayout;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
   public final int kind;
   public final Object first;
   public final Object second;

   public MenuItemClickListener(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public final boolean onMenuItemClick(MenuItem item) {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
         case 0:
            // Kind 0 clicks the stored view and flips the checked state of the stored menu item,
            // which may not be the clicked item; an item that is not checkable is left unchanged.
            View view = (View)first;
            MenuItem menuItem = (MenuItem)second;
            kind = OverflowLinearLayout.d;
            view.performClick();
            if (menuItem.isCheckable()) {
               menuItem.setChecked(menuItem.isChecked() ^ true);
            }
            break;
         default:
            // Any other kind passes the stored Context and TextClassification to the API 28
            // helper's a.
            TextClassificationHelperApi28.a((Context)first, (TextClassification)second);
      }

      return true;
   }
}
