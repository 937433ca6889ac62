/*
 * Fills a spinner with the locales returned by LocaleUtils.list(), labelled by their capitalized
 * display names. It preselects the locale matching the code in params[0], and OK sends the chosen
 * Locale to the callback. The labels are added in the same order as the locale list, which lets
 * the selected spinner position index straight back into that list.
 */
package com.br.tallania.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.br.tallania.R;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.LocaleUtils;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChangeLanguageDialog extends BaseDialog {
	
	/**
	 * Holds the current language code from params[0], which the matching loop compares against.
	 */
	private String oldLanguage;
	
	public ChangeLanguageDialog(Context context, Object[] params, CallbackDialog callback) {
		super(context, params, callback);
	}
	
	@Override
	public Dialog onCreateDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_language, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.setTitle(context.getResources().getText(R.string.language));
		try {
			this.oldLanguage = (String) params[0];
			final Spinner spinner = (Spinner) view.findViewById(R.id.languages);
			int selected = 0;
			List<Locale> locales = LocaleUtils.list();
			List<String> list = new ArrayList<String>();
			for (int x = 0; x < locales.size(); x++) {
				Locale locale = locales.get(x);
				list.add(AppUtils.capitalize(locale.getDisplayName()));
				// Matches against Locale.toString(), for example "pt_BR", ignoring case. If no
				// locale matches, the selection stays at index 0; if several match, the last one
				// wins.
				if (locale.toString().equalsIgnoreCase(oldLanguage)) {
					selected = x;
				}
			}
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(dataAdapter);
			spinner.setSelection(selected);
			builder.setCancelable(false).setPositiveButton(context.getResources().getText(R.string.btn_ok), (DialogInterface dialog, int id) -> {
				int position = spinner.getSelectedItemPosition();
				// The lambda captures the locales list, so the position maps to the same entry
				// whose label was shown at that index.
				Locale locale = locales.get(position);
				callback.done(new Object[]{locale});
			}).setNegativeButton(context.getResources().getText(R.string.btn_cancel), (DialogInterface dialog, int id) -> {
				dialog.cancel();
			});
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		AlertDialog alertDialog = builder.create();
		alertDialog.setCancelable(true);
		alertDialog.show();
		return alertDialog;
	}
	
}
