/*
 * Shows a titled report dialog with a reason spinner. OK sends the zero-based selected index to
 * the callback. DialogProfile uses this dialog to choose the reason for reporting the shown
 * profile.
 */
package com.br.tallania.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import com.br.tallania.R;

public class ReportProfileDialog extends BaseDialog {
	
	public ReportProfileDialog(Context context, Object[] params, CallbackDialog callback) {
		super(context, params, callback);
	}
	
	@Override
	public Dialog onCreateDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_report_profile, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.setTitle(context.getResources().getText(R.string.report_profile));
		final Spinner spinner = (Spinner) view.findViewById(R.id.spinnerReason);
		// params is never read, so callers may pass null, as DialogProfile does. Picking the first
		// reason sends {0}.
		builder.setCancelable(false).setPositiveButton(context.getResources().getText(R.string.btn_ok), (DialogInterface dialog, int id) -> {
			int position = spinner.getSelectedItemPosition();
			callback.done(new Object[]{position});
		}).setNegativeButton(context.getResources().getText(R.string.btn_cancel), (DialogInterface dialog, int id) -> {
			dialog.cancel();
		});
		AlertDialog alertDialog = builder.create();
		// Runs after create(), so the back key can cancel the dialog despite the builder setting,
		// and a cancel never reaches the callback.
		alertDialog.setCancelable(true);
		alertDialog.show();
		return alertDialog;
	}
	
}
