/*
 * Lets the user choose which gender to search for among three radio buttons, starting from
 * params[0], and reports the choice after resetting the search.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.controller.PresenceController;

public class ChangeGenderSearchDialog extends BaseDialog {

    public ChangeGenderSearchDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    @Override
    public Dialog onCreateDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_procuro_sexo, null);

        n.a_2 builder = new n.a_2(context);
        builder.b(view);
        builder.b(context.getResources().getText(R.string.searching_title));

        RadioButton radioHomem = view.findViewById(R.id.radioSexoHomem);
        RadioButton radioMulher = view.findViewById(R.id.radioSexoMulher);
        RadioButton radioAmbos = view.findViewById(R.id.radioSexoQualquer);

        String valueGender = (String)params[0];
        // Matched ignoring case: "H" checks the first radio, "M" the second, and anything else,
        // such as an empty string, the third.
        if (valueGender.equalsIgnoreCase("H")){
            radioHomem.setChecked(true);
        }
        else if (valueGender.equalsIgnoreCase("M")) {
            radioMulher.setChecked(true);
        }
        else {
            radioAmbos.setChecked(true);
        }

        builder.a(false);
        builder.b(context.getResources().getText(R.string.btn_ok), (dialog, which) -> {
            PresenceController.getInstance().resetSearch();
            // Sends two booleans, first radio checked then second, rather than a letter; when only
            // the third radio is checked the receiver gets {false, false}.
            callback.done(new Object[] {radioHomem.isChecked(), radioMulher.isChecked()});
        });
        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, which) -> dialog.cancel());
        Dialog instance = builder.a();
        instance.setCancelable(true);
        instance.show();

        return instance;
    }

}
