/*
 * Edits the nickname: the field starts with params[0], and OK sends either the new trimmed name
 * or, if the name is refused, the old one back through the callback.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.util.BlackListWords;

public class ChangeNameDialog extends BaseDialog{

    public ChangeNameDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    /**
     * Kept so a refused name can be replaced by the value the dialog opened with.
     */
    private String oldNick;

    /**
     * Counts every character Character.isDigit accepts, which covers digits of other scripts as
     * well as 0 to 9.
     */
    private int countNumbers(String word) {
        int count = 0;

        for (int i = 0; i < word.length(); i++) {
            if (Character.isDigit(word.charAt(i))) {
                count++;
            }
        }

        return count;
    }

    @Override
    public Dialog onCreateDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_name, null);

        n.a_2 builder = new n.a_2(context);
        builder.b(view);
        builder.b(context.getResources().getText(R.string.nick));

        oldNick = (String)params[0];
        EditText editText = view.findViewById(R.id.edittext);
        editText.setText((String)params[0]);
        builder.a(false);
        builder.b(context.getResources().getText(R.string.btn_ok), (dialog, which) -> {
            String nickname = editText.getText().toString().trim();

            // An empty or all-space name does nothing, not even the callback. A name is refused
            // when BlackListWords matches it or it has 8 or more digits: "ab12345678" is refused,
            // while "user1234567" with 7 is accepted.
            if (nickname.length() > 0) {
                if (!BlackListWords.contains(nickname) && countNumbers(nickname) < 8) {
                    callback.done(new Object[] {nickname});
                }
                else {
                    Toast.makeText(MyApplication.getInstance().getApplicationContext(), R.string.nickname_not_allowed, Toast.LENGTH_SHORT).show();
                    callback.done(new Object[] {oldNick});
                }
            }
        });
        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, which) -> dialog.cancel());
        Dialog instance = builder.a();
        instance.setCancelable(true);
        instance.show();

        return instance;
    }

}
