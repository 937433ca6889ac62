/*
 * Lets the user set their own age on a picker limited to 18 to 100, starting from params[0], and
 * returns the picked value through the callback.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;

public class ChangeMyAgeDialog extends BaseDialog {

    public ChangeMyAgeDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    @Override
    public Dialog onCreateDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_minha_idade, null);

        n.a_2 builder = new n.a_2(context);
        builder.b(view);
        builder.b(context.getResources().getText(R.string.my_age));

        // params[0] must be a Long; the callback gets the picker value as an Integer, so 30L in
        // comes back as 30 if left unchanged. Unlike the search dialogs, this one doesn't reset
        // the search.
        Long myAge = (Long)params[0];
        NumberPicker numberPicker = view.findViewById(R.id.numberPicker);
        numberPicker.setMaxValue(100);
        numberPicker.setMinValue(18);
        numberPicker.setValue(myAge.intValue());

        builder.a(false);
        builder.b(context.getResources().getText(R.string.btn_ok), (dialog, which) -> callback.done(new Object[] {numberPicker.getValue()}));
        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, which) -> dialog.cancel());
        Dialog instance = builder.a();
        instance.setCancelable(true);
        instance.show();

        return instance;
    }

}
