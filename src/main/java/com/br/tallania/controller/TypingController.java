/*
 * Tracks which remote users are typing and passes typing state both ways over the EventBus.
 * Incoming JSON becomes a TypingEvent. It is dropped if the sender is blocked or the local user is
 * offline; otherwise it is recorded in two concurrent maps and posted again. A shared Timer,
 * started by the first typing event, sweeps every five seconds, clears entries older than fifteen
 * seconds and cancels itself once none remain. Outgoing state is wrapped in a TypingSocketEvent
 * built from the current user's id.
 */
package com.br.tallania.controller;

import com.br.tallania.entity.User;
import com.br.tallania.events.TypingEvent;
import com.br.tallania.socket.events.TypingSocketEvent;
import com.br.tallania.util.AppUtils;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.util.Date;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class TypingController {

    private static final String TAG = TypingController.class.getSimpleName();
    private static TypingController instance;
    private Timer timerCheckTyping;
    /**
     * Typing flag per sender id. It only ever holds true, because a false event removes the entry
     * instead.
     */
    private ConcurrentHashMap<String, Boolean> typingMap = null;
    /**
     * Time in ms of each sender's latest typing event, kept in step with typingMap. The sweep
     * reads this map to decide what has expired.
     */
    private ConcurrentHashMap<String, Long> typingTimeMap = null;
    private boolean timerCheckTypingRunning = false;

    private TypingController() {
        typingMap = new ConcurrentHashMap<>();
        typingTimeMap = new ConcurrentHashMap<>();
    }

    public static TypingController getInstance() {
        if (instance == null) instance = new TypingController();
        return instance;
    }

    /**
     * A parse failure or any later exception is logged to Crashlytics and the event is discarded
     * without being posted.
     */
    public void receive(String event) {
        try {
            Gson gson = AppUtils.gson();
            TypingEvent typingEvent = gson.fromJson(event, TypingEvent.class);
            receive(typingEvent);
        } catch (Exception ex) {
            try {
                Crashlytics.logException(ex);
            }catch (Exception exception){
                Crashlytics.logException(exception);
            }
        }
    }



    /**
     * Returns false for an empty id, an unknown id or a null flag. It stays true only until a stop
     * event, the sweep or stopAllTyping removes the entry.
     */
    public boolean isTyping(String idFrom){
        try {
            if (!AppUtils.isEmpty(idFrom) && typingMap.containsKey(idFrom)){
                Boolean typing = typingMap.get(idFrom);
                if (typing!=null)
                    return typing;
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
        return false;
    }

    private void receive(TypingEvent typingEvent) {
        String idFrom = typingEvent.getIdFrom();
        // Blocked senders never reach the maps or the bus.
        if (BlockProfileController.getInstance().verifyBlocked(idFrom))
            return;

        if (!AppUtils.userOnline())
            return;

        if (typingEvent.isTyping()){
            typingMap.remove(idFrom);
            typingMap.put(idFrom,typingEvent.isTyping());
            typingTimeMap.remove(idFrom);
            // Each typing event refreshes the timestamp, which restarts that sender's
            // fifteen-second window.
            typingTimeMap.put(idFrom, System.currentTimeMillis());
            startCheck();
        }else{
            typingMap.remove(idFrom);
            typingTimeMap.remove(idFrom);
        }

        // Posted for both start and stop, so subscribers see each change.
        EventBus.getDefault().post(typingEvent);
    }

    /**
     * Leaves the local maps untouched and only hands the JSON to the socket layer. If getUser
     * returns null, the resulting NullPointerException is caught and logged, and nothing is sent.
     */
    public void sendTyping(String idTo, boolean typing) {
        try {
            User user = UserController.getInstance().getUser();
            TypingEvent event = new TypingEvent();
            event.setDateStart(new Date());
            event.setIdFrom(user.getId());
            event.setIdto(idTo);
            event.setTyping(typing);
            String json = AppUtils.gson().toJson(event);
            EventBus.getDefault().post(new TypingSocketEvent(json));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Guarded by the same monitor as the task's shutdown block, so a timer that has just cancelled
     * itself is not still marked as running. A new Timer is built on each restart because a
     * cancelled Timer cannot be scheduled again.
     */
    private synchronized void startCheck() {
        try {
            if (!timerCheckTypingRunning) {
                timerCheckTyping = new Timer();
                timerCheckTyping.schedule(new TimerTaskCheckTyping(), 5000, 5000);
                timerCheckTypingRunning=true;
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    // Tarefa para verificar status de digitando
    class TimerTaskCheckTyping extends TimerTask {
        @Override
        public void run() {
            try {
                if (!typingTimeMap.isEmpty()) {
                    Enumeration enumeration = typingTimeMap.keys();
                    while (enumeration.hasMoreElements()) {
                        String idTyping = (String) enumeration.nextElement();
                        if (typingTimeMap!=null && typingTimeMap.containsKey(idTyping)) {
                            Long timeRemove = typingTimeMap.get(idTyping);
                            // Strictly older than 15000 ms. For example, an entry stamped at 1000
                            // survives a sweep at 16000, since 1000 is not below 1000, and is
                            // removed at the next sweep at 21000.
                            if (timeRemove == null || timeRemove < System.currentTimeMillis() - 15000) {
                                //remover item pendente
                                EventBus.getDefault().post(new TypingEvent(idTyping, false));
                                typingTimeMap.remove(idTyping);
                                typingMap.remove(idTyping);
                            }
                        }
                    }
                }

                // If a typing event arrives after the loop, the map is no longer empty and the
                // timer keeps running.
                synchronized (TypingController.this) {
                    if (typingTimeMap.isEmpty()) {
                        timerCheckTypingRunning = false;
                        timerCheckTyping.purge();
                        timerCheckTyping.cancel();
                    }
                }

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Clears every tracked sender at once and posts a not-typing event for each. The timer is not
     * stopped here; it stops itself on its next tick when it finds the map empty.
     */
    public void stopAllTyping() {
        try {
            if (!typingTimeMap.isEmpty()) {
                Enumeration enumeration = typingTimeMap.keys();
                while (enumeration.hasMoreElements()) {
                    String idTyping = (String) enumeration.nextElement();
                    if (typingTimeMap!=null && typingTimeMap.containsKey(idTyping)) {
                        EventBus.getDefault().post(new TypingEvent(idTyping, false));
                        typingTimeMap.remove(idTyping);
                        typingMap.remove(idTyping);
                    }
                }
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }
}
