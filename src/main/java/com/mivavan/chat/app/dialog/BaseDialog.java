/*
 * Base for the app's dialogs: holds the context, positional params and callback that each subclass
 * reads while building its dialog in onCreateDialog.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog {

    protected Dialog instance;

    protected CallbackDialog callback;

    protected Context context;

    protected Object[] params;

    public abstract Dialog onCreateDialog();

    public Dialog getInstance() { return instance; }

    public BaseDialog(Context context, Object[] params, CallbackDialog callback) {
        this.context = context;
        this.params = params;
        this.callback = callback;
    }
}
