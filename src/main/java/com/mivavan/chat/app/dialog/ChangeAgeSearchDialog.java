/*
 * Lets the user pick a lower and an upper age for searching, each from 18 to 100, and returns both
 * through the callback after resetting the current search.
 */
package com.mivavan.chat.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.controller.PresenceController;

public class ChangeAgeSearchDialog extends BaseDialog {

    public ChangeAgeSearchDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_procuro_idade, null);

        n.a_2 builder = new n.a_2(context);
        builder.b(view);
        builder.b(context.getResources().getText(R.string.age_range));

        NumberPicker from = view.findViewById(R.id.numberPickerDe);
        // params must hold two Long values, lower then upper; any other boxed type here throws
        // ClassCastException. For {25L, 40L} the pickers start at 25 and 40.
        Long fromInteger = (Long)params[0];
        from.setMaxValue(100);
        from.setMinValue(18);
        from.setValue(fromInteger.intValue());

        Long toInteger = (Long)params[1];
        NumberPicker to = view.findViewById(R.id.numberPickerAte);
        to.setMaxValue(100);
        to.setMinValue(18);
        to.setValue(toInteger.intValue());

        builder.a(false);
        builder.b(context.getResources().getText(R.string.btn_ok), (dialog, which) -> {
            int fromValue = Integer.parseInt(String.valueOf(from.getValue()));
            int toValue = Integer.parseInt(String.valueOf(to.getValue()));
            // The search is reset before the callback, and the values go out as Integers in the
            // order lower, upper, with no check that the lower is not above the upper.
            PresenceController.getInstance().resetSearch();
            callback.done(new Object[] {fromValue, toValue});
        });
        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, which) -> dialog.cancel());
        Dialog instance = builder.a();
        instance.setCancelable(true);
        instance.show();

        return instance;
    }

}
