/*
 * Turns a SelectionLayout into a Selection. Kind 0 returns the Selection built straight from the
 * layout's k() and j() values. Any other kind hands that same Selection and the layout to
 * SelectionAdjustmentKt.e and returns whatever it gives back.
 */
package unnamed;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class BasicSelectionAdjustment implements SelectionAdjustment {
    /**
     * Set once by the constructor. Only 0 has its own branch, so every other value, negative ones
     * included, takes the default path.
     */
    public final int kind;

    public BasicSelectionAdjustment(int kind) {
        this.kind = kind;
    }

    @Override
    public final Selection adjust(SelectionLayout selectionLayout) {
        int kind = this.kind;
        boolean crossed = false;
        switch (kind) {
            case 0:
                // The Selection counts as crossed only when the layout reports
                // CrossStatus.CROSSED; any other status gives false.
                return new Selection(selectionLayout.k().a(selectionLayout.k().c), selectionLayout.j().a(selectionLayout.j().d),
                        selectionLayout.e() == CrossStatus.CROSSED ? true : crossed);
            default:
                return SelectionAdjustmentKt.e(new Selection(selectionLayout.k().a(selectionLayout.k().c), selectionLayout.j().a(selectionLayout.j().d),
                        selectionLayout.e() == CrossStatus.CROSSED ? true : crossed), selectionLayout);
        }
    }
}
