/*
 * Shows a titled block dialog with a reason spinner. OK sends the selected spinner position to the
 * callback, and Cancel only dismisses the dialog.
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

public class BlockProfileDialog extends BaseDialog {
	
	public BlockProfileDialog(Context context, Object[] params, CallbackDialog callback) {
		super(context, params, callback);
	}
	
	@Override
	public Dialog onCreateDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_block_profile, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.setTitle(context.getResources().getText(R.string.action_block));
		final Spinner spinner = (Spinner) view.findViewById(R.id.spinnerReason);
		// The reply is the zero-based spinner index as the only array element, so picking the
		// third reason sends {2}. The params array is never read, so it may be null.
		builder.setCancelable(false).setPositiveButton(context.getResources().getText(R.string.btn_ok), (DialogInterface dialog, int id) -> {
			int position = spinner.getSelectedItemPosition();
			callback.done(new Object[]{position});
		}).setNegativeButton(context.getResources().getText(R.string.btn_cancel), (DialogInterface dialog, int id) -> {
			dialog.cancel();
		});
		AlertDialog alertDialog = builder.create();
		// This runs after create(), so it overrides the builder's setCancelable(false): the back
		// key can still cancel the dialog, and cancelling never reaches the callback.
		alertDialog.setCancelable(true);
		alertDialog.show();
		return alertDialog;
	}
	
}
