/*
 * Lets the user set their own gender with two radio buttons, preselected from the code string in
 * params[0]. OK sends the chosen code back to the callback.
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

public class ChangeGenderDialog extends BaseDialog {
	
	public ChangeGenderDialog(Context context, Object[] params, CallbackDialog callback) {
		super(context, params, callback);
	}
	
	@Override
	public Dialog onCreateDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_meu_sexo, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.setTitle(context.getResources().getText(R.string.im_a));
		final RadioButton radioMan = (RadioButton) view.findViewById(R.id.radioSexoHomem);
		final RadioButton radioWoman = (RadioButton) view.findViewById(R.id.radioSexoMulher);
		// Only "H", in any case, checks the first button. Every other string, "M" included, checks
		// the second, and null throws NullPointerException.
		String myGender = (String) params[0];
		if (myGender.equalsIgnoreCase("H")) {
			radioMan.setChecked(true);
		} else {
			radioWoman.setChecked(true);
		}
		builder.setCancelable(false).setPositiveButton(context.getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// The reply is "H" when the first button is checked and "M" otherwise, so exactly
				// one of those two codes is always sent.
				callback.done(new Object[]{radioMan.isChecked() ? "H" : "M"});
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
