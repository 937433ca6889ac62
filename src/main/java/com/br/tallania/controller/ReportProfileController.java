/*
 * Files a report against a talk's profile by building a report item and posting it as JSON on the
 * EventBus for the socket layer to send.
 */
package com.br.tallania.controller;

import com.br.tallania.entity.ReportItem;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.socket.events.ReportSocketEvent;
import com.br.tallania.util.AppUtils;
import com.crashlytics.android.Crashlytics;

import org.greenrobot.eventbus.EventBus;

public class ReportProfileController {
    private static final String TAG = "ReportProfileController";
    private static ReportProfileController instance;

    public static ReportProfileController getInstance() {
        if (instance == null) {
            instance = new ReportProfileController();
        }
        return instance;
    }

    private ReportProfileController() {
    }

    /**
     * The report records the reason, the talk's profile and server id, whether the profile image
     * is concerned, and the current user id; failures are logged, not thrown.
     */
    public void add(long reason, TalkChat talkChat, boolean imageProfile) {
        try {
            ReportItem reportItem = new ReportItem();
            reportItem.setIdReported(talkChat.getIdProfile());
            reportItem.setReason(reason);
            reportItem.setIdTalk(talkChat.getIdServer());
            reportItem.setImageProfile(imageProfile);
            reportItem.setIdFrom(UserController.getInstance().getUserId());
            EventBus.getDefault().post(new ReportSocketEvent(AppUtils.gson().toJson(reportItem)));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
