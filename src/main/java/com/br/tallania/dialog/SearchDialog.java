/*
 * Shows a cancelable loader dialog while PresenceController runs a search, then reports the
 * outcome through the callback from BaseDialog. onCreateDialog registers with the default
 * EventBus, shows the dialog and starts either a list search or a single search depending on
 * AppConstants.SHOW_RESULT_IN_LIST. The result comes back as a ResultSearchListEvent or
 * ResultSearchEvent handler call. The cancel flag is shared by the dialog listeners and both
 * handlers, so any result that arrives after the user cancels is ignored.
 */
package com.br.tallania.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.br.tallania.R;
import com.br.tallania.controller.PresenceController;
import com.br.tallania.events.ResultSearchEvent;
import com.br.tallania.events.ResultSearchListEvent;
import com.br.tallania.util.AppConstants;
import com.crashlytics.android.Crashlytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search modal dialog
 */
public class SearchDialog extends BaseDialog {

    private static final String TAG = "SearchDialog";
    private Dialog alert;
    private boolean cancel = false;
    /**
     * Static, so it keeps counting across every instance; it is passed to callback.done after a
     * list result.
     */
    private static int count = 0;

    public SearchDialog(Context context, CallbackDialog callback) {
        super(context,null,callback);
    }

    @Override
    public Dialog onCreateDialog() {
        // Reset on each open so a cancel from an earlier showing does not block this search's
        // result.
        cancel = false;
        final EventBus bus = EventBus.getDefault();
        // Must happen before the search starts so a fast result event is not missed; the cancel
        // paths and both handlers undo it.
        bus.register(this);
        View view = LayoutInflater.from(context).inflate(R.layout.loader_main, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(true).
                setOnCancelListener(dialog -> {
                    bus.unregister(this);
                    cancel = true;
                }).
                setNegativeButton(context.getResources().getText(R.string.btn_cancel), (dialog, id) -> {
                    bus.unregister(this);
                    cancel = true;
                    alert.dismiss();
                });

        // Only builds a new dialog when none is on screen, so calling this again while showing
        // reuses the current alert.
        if(alert == null || !alert.isShowing()){
            alert = builder.create();
            alert.show();
        }

        count++;
        try {
            // Search for list or users
            PresenceController controller = PresenceController.getInstance();
            // The list search starts at 0 and reports through onResultSearchList; the other path
            // reports through onResultSearch.
            if(AppConstants.SHOW_RESULT_IN_LIST){
                controller.searchList(0);
            } else {
                controller.search(true);
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
        return alert;
    }

    /**
     * Close alert
     */
    public void closeAlert(){
        if(alert != null && alert.isShowing()) {
            try {
                cancel = true;
                alert.dismiss();
            } catch (IllegalArgumentException e) {
                // Dismiss can throw this when the dialog's window is gone, so it is logged instead
                // of crashing.
                Log.e(TAG,e.getMessage(),e);
            }
        }
    }

    /**
     * MAIN delivery lets the handler dismiss the dialog, which needs the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultSearchList(ResultSearchListEvent event){
        try {
            if (!cancel) {
                this.closeAlert();
                EventBus.getDefault().unregister(this);
                callback.done(count);
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultSearch(ResultSearchEvent event){
        try {
            Log.d(TAG, "onResultSearch");
            if (!cancel) {
                // A null search sleeps 1500 ms on a new thread and searches again with false, so
                // retries repeat while null results keep arriving and cancel stays false.
                if (event.getSearch() == null) {
                    // No result yet: search again after a short delay
                    Thread temp = new Thread(() -> {
                        try {
                            Thread.sleep(1500);
                            PresenceController.getInstance().search(false);
                        } catch (Exception ignore) {

                        }
                    });
                    temp.start();
                } else {
                    EventBus.getDefault().unregister(this);
                    callback.done(event);
                }
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }
}
