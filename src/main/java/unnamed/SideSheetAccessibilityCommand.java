/*
 * Accessibility command that moves a side sheet to a fixed state: d passes targetState to sheet.f
 * and returns true to report the action handled, without using the view.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAccessibilityCommand implements AccessibilityViewCommand {
   public final SideSheetBehavior sheet;
   public final int targetState;

   public SideSheetAccessibilityCommand(SideSheetBehavior sheet, int targetState) {
      this.sheet = sheet;
      this.targetState = targetState;
   }

   @Override
   public final boolean d(View view) {
      this.sheet.f(this.targetState);
      return true;
   }
}
