/*
 * Tracks which peers are currently shown as typing, keyed by sender id with the time of their last
 * typing signal, and relays typing events over the default EventBus. Incoming JSON goes through
 * receive(String) into the private receive, which drops blocked senders, records or clears the
 * timestamp and reposts the event. sendTyping builds an outgoing event and posts it wrapped in a
 * TypingSocketEvent. verifyTyping expires entries older than 15 seconds when called, and
 * stopAllTyping clears every entry at once; all methods catch and log their exceptions.
 */
package com.mivavan.chat.app.controller;

import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.events.TypingEvent;
import com.mivavan.chat.app.socket.events.TypingSocketEvent;
import com.mivavan.chat.app.util.AppUtils;

import java.util.Date;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class TypingController {

    /**
     * Sender id to the System.currentTimeMillis() of that sender's latest typing event; an entry
     * exists only while the sender counts as typing. Being a ConcurrentHashMap, it can be iterated
     * by the stop methods while entries are removed without a ConcurrentModificationException.
     */
    private ConcurrentHashMap<String, Long> typingTimeMap = new ConcurrentHashMap<>();

    /**
     * Holder class: the instance is built by JVM class initialization on the first getInstance
     * call.
     */
    private static class Loader {
        static volatile TypingController INSTANCE = new TypingController();
    }

    public static TypingController getInstance() {
        return Loader.INSTANCE;
    }

    private TypingController() {

    }

    private void receive(TypingEvent event) {
        try {
            String idFrom = event.getIdFrom();
            if (!BlockProfileController.getInstance().verifyBlocked(idFrom)) {
                // Events are handled while the app is running, or when the sender already has an
                // entry, so a stop for a sender already shown as typing can still clear it.
                if (MyApplication.isRunning() || typingTimeMap.containsKey(idFrom)) {
                    if (event.isTyping()) {
                        typingTimeMap.remove(idFrom);
                        // Each typing event restamps the entry, which restarts the 15-second
                        // window checked by verifyTyping.
                        typingTimeMap.put(idFrom, System.currentTimeMillis());
                    } else {
                        typingTimeMap.remove(idFrom);
                    }
                    // Start and stop events are both reposted unchanged to local subscribers.
                    EventBus.getDefault().post(event);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public void receive(String data) {
        try {
            // A JSON parse failure is caught and logged here; failures while handling the parsed
            // event are caught inside the private receive.
            receive(AppUtils.gson().fromJson(data, TypingEvent.class));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public void sendTyping(String idPerson, boolean typing) {
        try {
            TypingEvent event = new TypingEvent();
            event.setDateStart(new Date());
            // The sender is the current user; the event reaches the socket only through whichever
            // subscriber handles TypingSocketEvent.
            event.setIdFrom(UserController.getInstance().getUserId());
            event.setIdto(idPerson);
            event.setTyping(typing);
            String json = AppUtils.gson().toJson(event);
            EventBus.getDefault().post(new TypingSocketEvent(json));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public void stopAllTyping() {
        try {

            if (!typingTimeMap.isEmpty()) {
                Enumeration<String> keysOld = typingTimeMap.keys();
                while (keysOld.hasMoreElements()) {
                    String id = keysOld.nextElement();
                    if (typingTimeMap != null && typingTimeMap.containsKey(id)) {
                        // Posts a local stop for each tracked sender before removing it; nothing
                        // is sent over the socket.
                        EventBus.getDefault().post(new TypingEvent(id, false));
                        typingTimeMap.remove(id);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public void verifyTyping() {
        try {

            if (!typingTimeMap.isEmpty()) {
                Enumeration<String> keysOld = typingTimeMap.keys();
                while (keysOld.hasMoreElements()) {
                    String id = keysOld.nextElement();
                    if (typingTimeMap != null && typingTimeMap.containsKey(id)) {
                        Long time = typingTimeMap.get(id);
                        // An entry stamped at 1000000 ms expires once now passes 1015000, after 15
                        // seconds without a refresh. A null value also counts as expired.
                        if (time == null || time < (System.currentTimeMillis() - 15000)) {
                            EventBus.getDefault().post(new TypingEvent(id, false));
                            typingTimeMap.remove(id);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


}
