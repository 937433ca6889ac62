/*
 * No-argument action on a stored SnackbarData: actionType 0 calls its method b, any other value
 * calls dismiss, and both paths return Unit.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarDismissAction implements Function0 {
    public final int actionType;
    public final SnackbarData snackbarData;

    public SnackbarDismissAction(SnackbarData snackbarData, int actionType) {
        this.actionType = actionType;
        this.snackbarData = snackbarData;
    }

    @Override
    public final Object invoke() {
        int type = this.actionType;
        Unit unit = Unit.INSTANCE;
        SnackbarData snackbarData = this.snackbarData;
        // Only 0 has a case. Every other actionType, negatives included, falls past the switch to
        // dismiss.
        switch (type) {
            case 0: {
                snackbarData.b();
                return unit;
            }
        }
        snackbarData.dismiss();
        return unit;
    }
}
