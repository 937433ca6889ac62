/*
 * Click handler for a MaterialTimePicker whose action picks between confirming and switching the
 * input mode.
 */
package unnamed;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Iterator;

public final class TimePickerClickListener implements View.OnClickListener {
   public final MaterialTimePicker picker;
   public final int action;

   public TimePickerClickListener(MaterialTimePicker picker, int action) {
      this.action = action;
      this.picker = picker;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            // Each listener in picker.b gets the clicked view before dismiss() is called.
            Iterator iterator = this.picker.b.iterator();

            while(iterator.hasNext()) {
               ((View.OnClickListener)iterator.next()).onClick(view);
            }

            this.picker.dismiss();
            break;
         default:
            MaterialTimePicker timePicker = this.picker;
            int inputMode = timePicker.u;
            byte nextMode = 0;
            // Toggles picker.u: 0 becomes 1 and any other value becomes 0, then g is called with
            // picker.r.
            if (inputMode == 0) {
               nextMode = 1;
            }

            timePicker.u = nextMode;
            timePicker.g(timePicker.r);
      }

   }
}
