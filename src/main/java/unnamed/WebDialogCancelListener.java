/*
 * Cancels the captured WebDialog when the listener fires; the DialogInterface argument is ignored,
 * so the stored dialog is always the one cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import com.facebook.internal.WebDialog;

public final class WebDialogCancelListener implements DialogInterface.OnCancelListener {
    public final WebDialog dialog;

    public WebDialogCancelListener(WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        WebDialog dialog = this.dialog;
        int flag = WebDialog.m;
        dialog.cancel();
    }
}
