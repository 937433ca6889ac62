/*
 * Checked-state listener that, on each change, picks one of two string resources from the split
 * button's resources according to the new state. It then passes that string with the button to
 * ViewCompat.C.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;

public final class SplitButtonCheckedListener implements MaterialButton.OnCheckedChangeListener {
    public final MaterialSplitButton splitButton;
    public final MaterialButton button;

    public SplitButtonCheckedListener(MaterialSplitButton materialSplitButton, MaterialButton materialButton) {
        this.splitButton = materialSplitButton;
        this.button = materialButton;
    }

    @Override
    public final void a(boolean checked) {
        int ignored = MaterialSplitButton.u;
        String string = this.splitButton.getResources().getString(checked ? 2131952422 : 2131952421);
        ViewCompat.C(this.button, string);
    }
}
