/*
 * Edits a single text value shown under the title "IP": prefilled from params[0], which must be a
 * String, and returned trimmed through the callback on OK.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;

public class ChangeIPDialog extends BaseDialog {

    public ChangeIPDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    @Override
    public Dialog onCreateDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ip, null);

        n.a_2 builder = new n.a_2(context);
        builder.b(view);
        builder.b("IP");

        EditText editText = view.findViewById(R.id.edittext);
        editText.setText((String)params[0]);
        builder.a(false);
        // The trimmed text is passed on as typed, so an empty or badly formed value still reaches
        // the callback; cancel sends nothing.
        builder.b(context.getResources().getText(R.string.btn_ok), (dialog, which) -> callback.done(new Object[] {editText.getText().toString().trim()}));
        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, which) -> dialog.cancel());
        Dialog instance = builder.a();
        instance.setCancelable(true);
        instance.show();

        return instance;
    }

}
