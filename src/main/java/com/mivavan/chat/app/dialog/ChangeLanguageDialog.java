/*
 * Offers the languages from LocaleUtils.list in a spinner, preselects the one matching params[0],
 * and returns the chosen Locale object through the callback. Spinner labels and the language list
 * are built in the same order, so a spinner position indexes straight into the list.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChangeLanguageDialog extends BaseDialog{

    public ChangeLanguageDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    @Override
    public Dialog onCreateDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_language, null);

        n.a_2 builder = new n.a_2(context);
        builder.b(view);
        builder.b(context.getResources().getText(R.string.language));

        try {
            String locale = (String)params[0];

            Spinner spinner = (Spinner) view.findViewById(R.id.languages);

            final List<Locale> languages = LocaleUtils.list();

            List<String> spinnerArray =  new ArrayList<String>();
            int position = 0;
            for (int i = 0; i < languages.size(); i++) {
                Locale l = languages.get(i);
                spinnerArray.add(AppUtils.capitalize(l.getDisplayName()));

                // The stored value is compared with Locale.toString ignoring case, for example
                // "en_US"; with no match the first entry stays selected, and with several matches
                // the last one wins.
                if (l.toString().equalsIgnoreCase(locale)) {
                    position = i;
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setSelection(position);

            builder.a(false);
            builder.b(context.getResources().getText(R.string.btn_ok), (dialog, which) -> {
                Locale l = languages.get(spinner.getSelectedItemPosition());
                callback.done(new Object[] {l});
            });
            builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, which) -> dialog.cancel());
        }
        catch (Exception ex) {
            // If building the list fails, the error is logged and the dialog is still created and
            // shown, but without the listeners set inside the try.
            AppUtils.logException(ex);
        }

        Dialog instance = builder.a();
        instance.setCancelable(true);
        instance.show();

        return instance;
    }

}
