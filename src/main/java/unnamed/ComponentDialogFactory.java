/*
 * Supplies a navigation object for a ComponentDialog on each call. Variant 0 builds a
 * DirectNavigationEventInput, passes it to b on the dialog's navigation event dispatcher and
 * returns that same instance. Any other variant returns a new OnBackPressedDispatcher built around
 * a DispatchRunnable3 that is bound to the dialog with code 11.
 */
package unnamed;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.DirectNavigationEventInput;

import kotlin.jvm.functions.Function0;

public final class ComponentDialogFactory implements Function0 {
    public final int variant;
    public final ComponentDialog componentDialog;

    public ComponentDialogFactory(ComponentDialog componentDialog, int variant) {
        this.variant = variant;
        this.componentDialog = componentDialog;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        ComponentDialog componentDialog = this.componentDialog;
        switch (variant) {
            case 0: {
                int ignoredField = ComponentDialog.e;
                DirectNavigationEventInput directNavigationEventInput = new DirectNavigationEventInput();
                componentDialog.getNavigationEventDispatcher().b(directNavigationEventInput);
                return directNavigationEventInput;
            }
            default: {
                int ignoredField = ComponentDialog.e;
                // Each call creates a new dispatcher and a new runnable; nothing is cached here.
                return new OnBackPressedDispatcher(new DispatchRunnable3(componentDialog, 11));
            }
        }
    }
}
