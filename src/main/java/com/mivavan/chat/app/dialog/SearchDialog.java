/*
 * Shows a cancelable loading dialog while PresenceController searches, and receives
 * ResultSearchEvent results on the main thread. Each empty result schedules another search two
 * seconds later on a new thread, until a result arrives and goes to the callback or the user
 * cancels. The cancel flag and the searching thread are shared by the event handler and
 * closeAlert, which closes the dialog and interrupts any pending retry.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.controller.PresenceController;
import com.mivavan.chat.app.events.ResultSearchEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.SingletonExecutor;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;
import org.greenrobot.eventbus.o;

public class SearchDialog extends BaseDialog {

    private static final String TAG = "SearchDialog";
    private Dialog alert;
    /**
     * Set by closeAlert so that results arriving after cancelling are ignored; it is reset when
     * the dialog opens again.
     */
    private boolean cancel = false;
    private Thread searching = null;

    public SearchDialog(Context context, CallbackDialog callback) {
        super(context, null, callback);
    }

    public void closeAlert() {

        e_2.a().c(this);
        if (this.alert != null) {
            try {
                cancel = true;
                this.alert.dismiss();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        if (searching != null) {
            searching.interrupt();
        }
    }

    @Override
    public Dialog onCreateDialog() {

        cancel = false;
        e_2.a().c(this);
        e_2.a().b(this);
        View view = LayoutInflater.from(context).inflate(R.layout.loader_main, null);

        n.a_2 builder = new n.a_2(context);

        builder.b(view);

        // add the buttons
        builder.a(true);
        builder.a(dialog -> closeAlert());
        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, id) -> closeAlert());

        // A dialog still on screen is reused rather than stacked, but a new search starts below in
        // either case.
        if (alert == null || !alert.isShowing()) {
            // create and show the alert dialog

            alert = builder.a();
            alert.show();
        }

        // The first search runs through SingletonExecutor with true; retries pass false.
        SingletonExecutor.execute(() -> PresenceController.getInstance().search(true));
        return this.alert;
    }

    @o(threadMode = ThreadMode.MAIN)
    public void onResultSearch(ResultSearchEvent event) {

        try {
            Log.d(TAG, "onResultSearch");
            if (cancel) {
                return;
            }

            if (event.getSearch() == null) {
                // no match yet: retry after a short pause
                searching = new Thread(() -> {
                    try {
                        // An interrupt from closeAlert during this sleep lands in the catch, so no
                        // retry search runs.
                        Thread.sleep(2000);
                        PresenceController.getInstance().search(false);
                    } catch (Exception e) {
                        Log.e(TAG, "Search stopped");
                    }
                });
                searching.start();
            } else {
                searching = null;
                e_2.a().c(this);
                // The whole event is passed back, not just its search value.
                callback.done(new Object[]{event});
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
