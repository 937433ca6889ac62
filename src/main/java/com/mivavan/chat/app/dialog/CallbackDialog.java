/*
 * Single-method callback through which the dialogs return their result as a positional Object
 * array.
 */
package com.mivavan.chat.app.dialog;

public interface CallbackDialog {
    void done(Object[] params);
}
