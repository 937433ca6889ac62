/*
 * Reports a profile from a talk: add builds a ReportItem holding the talk's profile and server
 * ids, the reason, the origin, the image flag and the current user's id. It passes the item's
 * AppUtils.gson().a form inside a ReportSocketEvent to e_2.a().a. addExecutor runs the same work
 * through SingletonExecutor instead of on the caller's thread.
 */
package com.mivavan.chat.app.controller;

import android.util.Log;

import com.mivavan.chat.app.entity.ReportItem;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.socket.events.ReportSocketEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.SingletonExecutor;

import org.greenrobot.eventbus.e_2;

public class ReportProfileController {

    private static final String TAG = "ReportProfileController";

    private ReportProfileController() {
    }

    public static ReportProfileController getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * A null talk or other failure throws inside the try, is logged, and no report is sent.
     */
    public void add(long reason, String origin, TalkChat talk, boolean image) {
        try {
            ReportItem reportItem = new ReportItem();
            reportItem.setIdReported(talk.getIdProfile());
            reportItem.setReason(reason);
            reportItem.setOrigin(origin);
            reportItem.setIdTalk(talk.getIdServer());
            reportItem.setImageProfile(image);
            reportItem.setIdFrom(UserController.getInstance().getUserId());
            e_2.a().a(new ReportSocketEvent(AppUtils.gson().a(reportItem)));
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * The arguments are captured as they are, so later changes to the same talk object before the
     * task runs are seen by add.
     */
    public void addExecutor(final long reason, final String origin, final TalkChat talk, final boolean image) {
        SingletonExecutor.execute(() -> add(reason, origin, talk, image));
    }

    private static class Loader {
        static volatile ReportProfileController INSTANCE = new ReportProfileController();
    }

}
