/*
 * Lets the user choose which gender to search for from three radio buttons, preselected from the
 * code in params[0]. OK sends two booleans to the callback.
 */
package com.br.tallania.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.br.tallania.R;

public class ChangeGenderSearchDialog extends BaseDialog {
	
	public ChangeGenderSearchDialog(Context context, Object[] params, CallbackDialog callback) {
		super(context, params, callback);
	}
	
	@Override
	public Dialog onCreateDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_procuro_sexo, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.setTitle(context.getResources().getText(R.string.searching_title));
		final RadioButton radioMan = (RadioButton) view.findViewById(R.id.radioSexoHomem);
		final RadioButton radioWoman = (RadioButton) view.findViewById(R.id.radioSexoMulher);
		final RadioButton radioAny = (RadioButton) view.findViewById(R.id.radioSexoQualquer);
		// A null params[0] throws NullPointerException at the first equalsIgnoreCase call.
		String mySearch = (String) params[0];
		
		// "H" and "M", in any case, check the first and second buttons. Any other string falls
		// through to the third option.
		if (mySearch.equalsIgnoreCase("H")) {
			radioMan.setChecked(true);
		} else if (mySearch.equalsIgnoreCase("M")) {
			radioWoman.setChecked(true);
		} else {
			radioAny.setChecked(true);
		}
		builder.setCancelable(false).setPositiveButton(context.getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// The reply is {first checked, second checked}, and the third option is never sent
				// directly. Picking the second button gives {false, true}, and the receiver must
				// read the third option from both values being false.
				callback.done(new Object[]{radioMan.isChecked(), radioWoman.isChecked()});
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
