/*
 * Handles clicks for a MaterialDatePicker, with type choosing one of three actions. Type 0
 * notifies the positive-button listeners and then dismisses the picker. Type 1 notifies the plain
 * click listeners and then dismisses it. Any other type toggles the picker's input mode.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DatePickerClickListener implements View.OnClickListener {
  public final int type;
  public final MaterialDatePicker picker;

  public DatePickerClickListener(MaterialDatePicker materialDatePicker, int type) {
    this.type = type;
    picker = materialDatePicker;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.type;
    MaterialDatePicker materialDatePicker = picker;
    switch (kind) {
        case 0: {
          // Field a is iterated as a LinkedHashSet, so listeners run in insertion order. Each
          // listener gets a() after g() is null-checked, and the picker is dismissed only after
          // all of them have run.
          Iterator positiveListeners = ((LinkedHashSet) materialDatePicker.a).iterator();
          while (positiveListeners.hasNext()) {
            MaterialPickerOnPositiveButtonClickListener next = (MaterialPickerOnPositiveButtonClickListener) positiveListeners.next();
            materialDatePicker.g().getClass();
            next.a();
          }
          materialDatePicker.dismiss();
          break;
        }
        case 1: {
          // Every listener in b receives the clicked view before the picker is dismissed.
          Iterator onClickListeners = materialDatePicker.b.iterator();
          while (onClickListeners.hasNext()) {
            ((View.OnClickListener) onClickListeners.next()).onClick(view);
          }
          materialDatePicker.dismiss();
          break;
        }
        default: {
          materialDatePicker.A.setEnabled(materialDatePicker.g().l0());
          materialDatePicker.y.toggle();
          // n flips between 1 and 0, and any other starting value becomes 1. The content
          // description and the tooltip are then picked from the new n. For example, 0 becomes 1
          // and selects the first string of each pair.
          materialDatePicker.n = materialDatePicker.n == 1 ? 0 : 1;
          int inputMode = materialDatePicker.n;
          View button = materialDatePicker.y;
          String str = inputMode == 1 ? button.getContext().getString(2131952476) : button.getContext().getString(2131952479);
          materialDatePicker.y.setContentDescription(str);
          View toggle = materialDatePicker.y;
          String tooltip = materialDatePicker.n == 1 ? toggle.getContext().getString(2131952477) : toggle.getContext().getString(2131952480);
          TooltipCompat.setTooltipText(materialDatePicker.y, tooltip);
          materialDatePicker.j();
          break;
        }
    }
  }
}
