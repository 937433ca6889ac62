/*
 * Lets the user pick a search age range with two number pickers limited to 18–100. The pickers
 * start from Long values in params[0] and params[1], and OK sends both picked ints to the
 * callback.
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

public class ChangeAgeSearchDialog extends BaseDialog {
	
	public ChangeAgeSearchDialog(Context context, Object[] params, CallbackDialog callback) {
		super(context, params, callback);
	}
	
	@Override
	public Dialog onCreateDialog() {
		final NumberPicker numberPickerDe, numberPickerAte;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_procuro_idade, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.setTitle(context.getResources().getText(R.string.age_range));
		numberPickerDe = (NumberPicker) view.findViewById(R.id.numberPickerDe);
		// params[0] must be a Long: another type throws ClassCastException, and null throws
		// NullPointerException at intValue.
		Long de = (Long) params[0];
		// The range is 18–100 inclusive. NumberPicker clamps a start value outside it, so 15 shows
		// as 18 and 120 as 100.
		numberPickerDe.setMaxValue(100);
		numberPickerDe.setMinValue(18);
		numberPickerDe.setValue(de.intValue());
		Long ate = (Long) params[1];
		numberPickerAte = (NumberPicker) view.findViewById(R.id.numberPickerAte);
		numberPickerAte.setMaxValue(100);
		numberPickerAte.setMinValue(18);
		numberPickerAte.setValue(ate.intValue());
		builder.setCancelable(false).setPositiveButton(context.getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Turning the int into a String and parsing it back gives the same int. Nothing
				// checks that the lower bound is not above the upper one, so {40, 25} can reach
				// the callback.
				int dde = Integer.parseInt(String.valueOf(numberPickerDe.getValue()));
				int aate = Integer.parseInt(String.valueOf(numberPickerAte.getValue()));
				// The reply holds Integers, not Longs like the input, so a receiver must cast to
				// Integer.
				callback.done(new Object[]{dde, aate});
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
