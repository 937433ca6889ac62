/*
 * Relays a CompoundButton checked-state change to the two listeners held on the wrapped Chip. The
 * MaterialCheckable listener in chip.j runs first and receives the chip itself; the CompoundButton
 * listener in chip.i runs second and receives the original button.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

public final class ChipCheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedChangeForwarder(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Chip chip = this.chip;

        MaterialCheckable.OnCheckedChangeListener listener = chip.j;

        // A null listener in either field is skipped without affecting the other.
        if (listener != null) {
            listener.a(chip, isChecked);
        }

        CompoundButton.OnCheckedChangeListener typed = chip.i;

        if (typed != null) {
            typed.onCheckedChanged(button, isChecked);
        }
    }
}
