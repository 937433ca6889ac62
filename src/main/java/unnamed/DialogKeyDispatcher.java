/*
 * Lets an AppCompatDialog act as a KeyEventDispatcher.Component by passing each key event to the
 * dialog's e method and returning its boolean unchanged.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.KeyEventDispatcher;

public final class DialogKeyDispatcher implements KeyEventDispatcher.Component {
    public final AppCompatDialog dialog;

    public DialogKeyDispatcher(AppCompatDialog appCompatDialog) {
        this.dialog = appCompatDialog;
    }

    @Override // androidx.core.view.KeyEventDispatcher.Component
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.e(keyEvent);
    }
}
