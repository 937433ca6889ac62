/*
 * Edits the user's nickname in a text field prefilled from params[0]. On OK the trimmed text is
 * checked against a word blacklist and a digit count. A rejected name shows a toast and sends the
 * old nickname instead, so the callback receives a name in both cases.
 */
package com.br.tallania.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.util.BlackListWords;

public class ChangeNameDialog extends BaseDialog {
	
	/**
	 * Holds the starting nickname, which is sent back when the new one is refused.
	 */
	private String oldNick;
	
	public ChangeNameDialog(Context context, Object[] params, CallbackDialog callback) {
		super(context, params, callback);
	}
	
	@Override
	public Dialog onCreateDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_name, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.setTitle(context.getResources().getText(R.string.nick));
		oldNick = (String) params[0];
		final EditText editText = (EditText) view.findViewById(R.id.edittext);
		editText.setText((String) params[0]);
		builder.setCancelable(false).setPositiveButton(context.getResources().getText(R.string.btn_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Whitespace is trimmed first. If nothing remains, the callback is not called at
				// all and the dialog just closes.
				String txt = editText.getText().toString().trim();
				if (txt.length() > 0) {
					// A name with eight or more digits anywhere is refused: "ana12345678" has
					// eight and fails, while "bob1234567" has seven and passes.
					if (BlackListWords.contains(txt) || countNumbers(txt) >= 8) {
						Toast.makeText(MyApplication.getAppContext(), R.string.nickname_not_allowed, Toast.LENGTH_SHORT).show();
						callback.done(new Object[]{ oldNick });
					} else {
						callback.done(new Object[]{txt});
					}
				}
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
	
	/**
	 * Counts the characters for which Character.isDigit is true, which includes Unicode digits
	 * from other scripts as well as 0–9.
	 */
	private int countNumbers(String str){
		int count = 0;
		int len = str.length();
		for (int x = 0; x < len; x++) {
			if (Character.isDigit(str.charAt(x))) {
				count += 1;
			}
		}
		return  count;
	}
	
}
