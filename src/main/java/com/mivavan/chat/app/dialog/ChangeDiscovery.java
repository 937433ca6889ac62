/*
 * Asks the user to turn on the discovery setting; it takes no params and only the enable button
 * reports back.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;

public class ChangeDiscovery extends BaseDialog {

    public ChangeDiscovery(Context context, CallbackDialog callback) {
        super(context, null, callback);
    }

    @Override
    public Dialog onCreateDialog(){
        n.a_2 builder = new n.a_2(context);
        builder.a(context.getText(R.string.discovery_show_me_title_settings));
        builder.a(true);
        builder.b(context.getResources().getText(R.string.btn_enable), (dialog, which) -> {
            // The callback receives {true}; cancelling closes the dialog without calling it.
            callback.done(new Object[]{true});
        });
        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, which) -> dialog.cancel());
        Dialog instance = builder.a();
        instance.setCancelable(true);
        instance.show();

        return instance;
    }

}
