/*
 * Shows a cancelable dialog built from the dialog_terms_image layout and the action_info string,
 * whose OK button only writes a debug log. No callback is given, so nothing is reported back.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;

public class TermsImageDialog extends BaseDialog {

    public TermsImageDialog(Context context) {
        super(context, null, null);
    }

    @Override
    public Dialog onCreateDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_terms_image, null);

        n.a_2 builder = new n.a_2(context);

        builder.b(view);

        builder.b(context.getResources().getText(R.string.action_info));

        // Unlike the other dialogs here, this listener does not call cancel.
        builder.a(context.getResources().getText(R.string.btn_ok), (dialog,id) -> Log.d("Terms","Open terms"));
        // create and show the alert dialog
        Dialog dialog = builder.a();
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
}
