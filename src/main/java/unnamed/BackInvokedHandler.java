/*
 * Runs a stored Function0 when a back invocation is reported, and variant decides how a null
 * action is handled.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedHandler implements OnBackInvokedCallback {
    public final int variant;
    public final Function0 onBack;

    public BackInvokedHandler(int i, Function0 function0) {
        this.variant = i;
        this.onBack = function0;
    }

    public final void onBackInvoked() {
        switch (this.variant) {
            // Variant 0 skips a null action. Every other variant calls it directly, so a null
            // action there throws NullPointerException.
            case 0:
                Function0 function0 = this.onBack;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                this.onBack.invoke();
                return;
        }
    }
}
