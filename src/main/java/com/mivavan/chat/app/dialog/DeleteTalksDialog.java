/*
 * Shows a confirmation dialog for deleting talks that has a block switch and a favorite switch. On
 * delete, it reports the user's choice to the callback, and the favorite switch appears only when
 * the first parameter is true.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;

public class DeleteTalksDialog extends BaseDialog {

    private Switch switchBlock;
    private Switch switchFavorite;

    public DeleteTalksDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    @Override
    public Dialog onCreateDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_profiles, null);

        n.a_2 builder = new n.a_2(context);

        builder.b(view);
        switchBlock = view.findViewById(R.id.switch_block);
        switchFavorite = view.findViewById(R.id.switch_favorite);
        // With null params the favorite switch is hidden; otherwise the first element, read as a
        // Boolean, decides whether it shows.
        switchFavorite.setVisibility(params != null
                && (Boolean) params[0] ?
                View.VISIBLE
                : View.GONE);

        // add the buttons
        builder.a(true);

        builder.b(context.getResources().getText(R.string.delete), (dialog, which) -> {
            // Result layout: index 0 is always 0, index 1 is the block switch and index 2 is the
            // favorite switch, which is read even when hidden.
            callback.done(new Object[]{0, switchBlock.isChecked(), switchFavorite.isChecked()});
            dialog.cancel();
        });
        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, id) -> dialog.cancel());

        // create and show the alert dialog
        Dialog dialog = builder.a();
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
}
