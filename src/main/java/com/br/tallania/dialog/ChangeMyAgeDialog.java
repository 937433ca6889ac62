/*
 * Lets the user set their own age with one number picker limited to 18–100. The picker starts from
 * a Long in params[0], and OK sends the picked int to the callback.
 */
package com.br.tallania.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.br.tallania.R;

public class ChangeMyAgeDialog extends BaseDialog {
	
	public ChangeMyAgeDialog(Context context, Object[] params, CallbackDialog callback) {
		super(context, params, callback);
	}
	
	@Override
	public Dialog onCreateDialog() {
		final NumberPicker numberPicker;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_minha_idade, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.setTitle(context.getResources().getText(R.string.my_age));
		// params[0] must be a Long, and intValue narrows it. A value outside the picker range is
		// clamped, so 120 shows as 100.
		Long age = (Long) params[0];
		numberPicker = (NumberPicker) view.findViewById(R.id.numberPicker);
		numberPicker.setMaxValue(100);
		numberPicker.setMinValue(18);
		numberPicker.setValue(age.intValue());
		builder.setCancelable(false).setPositiveButton(context.getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// The reply holds an Integer, not the Long type of the input, so a receiver
				// casting it to Long gets a ClassCastException.
				callback.done(new Object[]{numberPicker.getValue()});
			}
		}).setNegativeButton(context.getResources().getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.setCancelable(true);
		alertDialog.show();
		return alertDialog;
	}
	
}
