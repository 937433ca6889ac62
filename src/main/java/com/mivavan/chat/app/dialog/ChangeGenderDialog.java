/*
 * Lets the user set their own gender with two radio buttons, starting from params[0], and returns
 * the choice as "H" or "M" after resetting the search.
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

public class ChangeGenderDialog extends BaseDialog {

    public ChangeGenderDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    @Override
    public Dialog onCreateDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_meu_sexo, null);

        n.a_2 builder = new n.a_2(context);
        builder.b(view);
        builder.b(context.getResources().getText(R.string.im_a));

        RadioButton radioHomem = view.findViewById(R.id.radioSexoHomem);
        RadioButton radioMulher = view.findViewById(R.id.radioSexoMulher);

        // params[0] must be a non-null String; "H" in any case checks the first radio, and any
        // other value, including "M" or an empty string, checks the second.
        if (((String)params[0]).equalsIgnoreCase("H")){
            radioHomem.setChecked(true);
        }
        else {
            radioMulher.setChecked(true);
        }

        builder.a(false);
        builder.b(context.getResources().getText(R.string.btn_ok), (dialog, which) -> {
            PresenceController.getInstance().resetSearch();
            // The result is always upper case, so an input of "h" confirmed unchanged comes back
            // as "H".
            callback.done(new Object[] {((radioHomem.isChecked()) ? "H" : "M")});
        });
        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, which) -> dialog.cancel());
        Dialog instance = builder.a();
        instance.setCancelable(true);
        instance.show();

        return instance;
    }

}
