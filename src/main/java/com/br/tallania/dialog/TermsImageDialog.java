/*
 * Shows an info dialog with the terms image layout and one OK button, and returns the shown alert.
 */
package com.br.tallania.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.br.tallania.R;

/**
 * Show terms dialog
 */
public class TermsImageDialog extends BaseDialog {

    public TermsImageDialog(Context context) {
        // No callback is given, so nothing is reported back when the dialog closes.
        super(context,null,null);
    }

    @Override
    public Dialog onCreateDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_terms_image, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setTitle(context.getResources().getText(R.string.action_info));
        // The listener is empty because AlertDialog buttons already dismiss the dialog after the
        // click.
        builder.setNegativeButton(context.getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.show();
        return alert;
    }
}
