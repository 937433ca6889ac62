/*
 * Keeps one chat socket connection per process and carries data between it and the app's
 * controllers and DAOs. instantiateSocket builds the socket and wires named server events to the
 * controllers. The "connect" handler starts authentication, and only an "ok" ack leads to
 * afterAuthenticated, which syncs data and starts the periodic tasks. Outgoing requests arrive as
 * event objects in the on…Event methods, and their acks usually delete the matching SyncDao
 * record. Shared state is the connect flag, the reconnect and disconnect threads, the
 * reconnectTime back-off, the scheduled executor and pendingMessages, which holds sent messages
 * still waiting for an ack so they can be posted again.
 */
package com.mivavan.chat.app.socket;

import android.annotation.SuppressLint;
import android.util.Log;

import c.c.b.a.h.c_2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.q;
import com.google.firebase.auth.s;
import com.google.firebase.messaging.a_2;
import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.controller.ConfigController;
import com.mivavan.chat.app.controller.FirebaseController;
import com.mivavan.chat.app.controller.MessageController;
import com.mivavan.chat.app.controller.PresenceController;
import com.mivavan.chat.app.controller.TalkController;
import com.mivavan.chat.app.controller.TypingController;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.dao.MessageDao;
import com.mivavan.chat.app.dao.SyncDao;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.User;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.entity.type.SyncType;
import com.mivavan.chat.app.events.AccountExitedEvent;
import com.mivavan.chat.app.events.ConfirmReceivedEvent;
import com.mivavan.chat.app.events.DeactivateProfileEvent;
import com.mivavan.chat.app.events.MessageUpdatedStatusEvent;
import com.mivavan.chat.app.socket.events.AppRateSocketEvent;
import com.mivavan.chat.app.socket.events.CleanChatSocketEvent;
import com.mivavan.chat.app.socket.events.ConnectSocketEvent;
import com.mivavan.chat.app.socket.events.CreateProfileSocketEvent;
import com.mivavan.chat.app.socket.events.DeactivateProfileSocketEvent;
import com.mivavan.chat.app.socket.events.DeleteAccountSocketEvent;
import com.mivavan.chat.app.socket.events.DisconnectSocketEvent;
import com.mivavan.chat.app.socket.events.JoinTalkSocketEvent;
import com.mivavan.chat.app.socket.events.LeaveTalkSocketEvent;
import com.mivavan.chat.app.socket.events.ListenMeSocketEvent;
import com.mivavan.chat.app.socket.events.PublishMessageSocketEvent;
import com.mivavan.chat.app.socket.events.ReceiveGCMSocketEvent;
import com.mivavan.chat.app.socket.events.ReportSocketEvent;
import com.mivavan.chat.app.socket.events.RequestSyncTalksSocketEvent;
import com.mivavan.chat.app.socket.events.SearchSocketEvent;
import com.mivavan.chat.app.socket.events.SendPresenceSocketEvent;
import com.mivavan.chat.app.socket.events.SubscribePresenceSocketEvent;
import com.mivavan.chat.app.socket.events.SubscribeProfileSocketEvent;
import com.mivavan.chat.app.socket.events.SyncConfigSocketEvent;
import com.mivavan.chat.app.socket.events.TypingSocketEvent;
import com.mivavan.chat.app.socket.events.UnsubscribePresenceSocketEvent;
import com.mivavan.chat.app.socket.events.UnsubscribeProfileSocketEvent;
import com.mivavan.chat.app.socket.events.UpdateProfileSocketEvent;
import com.mivavan.chat.app.socket.events.UpdateTalkSocketEvent;
import com.mivavan.chat.app.task.UploadImageProfileTask;
import com.mivavan.chat.app.util.AppConstants;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.NotificationChat;
import com.mivavan.chat.app.util.SingletonExecutor;

import e.c.b.K;
import e.c.b.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;
import org.greenrobot.eventbus.o;

public class SocketOnlineSingleton {
    private static final String TAG = "SocketOnlineSingleton";
    /**
     * Milliseconds a published message may wait for its ack before verifyPendingMessagesAck posts
     * it again. That check first runs 8 s after the tasks start and then every 2 s, so a retry
     * comes about 8 to 10 s after posting: a message posted at t=0 and checked at t=9.0 s gives
     * 9000 > 8000 and is retried.
     */
    private static final int ACK_TIMEOUT = 8000;
    private K socket;

    /**
     * Set when a connect attempt starts or "connecting" fires, and cleared by disconnect(),
     * "disconnect" and "connect_error". connect() does nothing while it is true, so a second
     * attempt is not stacked on one still in progress.
     */
    private boolean connect = false;

    /**
     * Delayed disconnect thread from startDisconnect. Only the latest is kept: starting a new one
     * interrupts the old one, and cancelDisconnect interrupts it and sets it to null.
     */
    private Thread disconnect;
    /**
     * Delayed reconnect thread. reconnect() interrupts any live one before starting another, and
     * disconnect() interrupts it so a pending attempt cannot reopen the socket.
     */
    private Thread reconnect;
    /**
     * Delay before the next reconnect attempt. It grows by 1 s after each attempt and wraps from
     * 7000 back to 1000 (1000, 2000, … 6000, then 1000), and afterAuthenticated resets it to 1000.
     */
    private long reconnectTime = 1_000;
    /**
     * Captured in instantiateSocket and used to build the "messages" + userId string, both at
     * setup and in onAccountExitedEventEvent, so both calls use the same id even if the
     * controller's id changes later.
     */
    private String userId;
    /**
     * Online flag of the last presence handed to onSendPresenceSocketEvent. onConnectSocketEvent
     * sends presence only while this is false.
     */
    private boolean lastSendPresence = false;

    private UserController userController = UserController.getInstance();
    private ConfigController configController = ConfigController.getInstance();
    private MessageController messageController = MessageController.getInstance();
    private TalkController talkController = TalkController.getInstance();
    private TypingController typingController = TypingController.getInstance();
    private PresenceController presenceController = PresenceController.getInstance();
    private FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    private FirebaseController firebaseController = FirebaseController.getInstance();
    private SyncDao syncDao = SyncDao.getInstance();
    private e_2 eventBus = e_2.a();
    /**
     * Keyed by sync record id and holding the time of the last post. An entry is added on each
     * publish, removed when the message's ack arrives, and cleared on "disconnect" and after
     * authentication. It is concurrent because the scheduled thread, SingletonExecutor tasks and
     * event handlers all reach it.
     */
    private final ConcurrentHashMap<Long, PendingEmit> pendingMessages = new ConcurrentHashMap<>();
    /**
     * Single-thread executor for the periodic tasks. It is replaced as a whole by
     * startTasksScheduled and is null once stopTasksScheduled has run.
     */
    private ScheduledExecutorService scheduled;

    /**
     * Runs onCreate, so the first getInstance call both registers this instance and builds the
     * socket.
     */
    private SocketOnlineSingleton() {
        onCreate();
    }

    public static SocketOnlineSingleton getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Runs on SingletonExecutor once the server acks "ok" to authentication. If the app is not
     * running, only a delayed disconnect starts. Otherwise config syncs first, and when
     * needUpdate() is true nothing else happens: no periodic tasks and no data sync. The data sync
     * further on runs only when the user has local detail.
     */
    private void afterAuthenticated() {
        SingletonExecutor.execute(() -> {
            try {
                // A successful authentication ends the back-off, so the next reconnect waits 1 s
                // again.
                reconnectTime = 1_000;
                if (!MyApplication.isRunning()) {
                    startDisconnect();
                } else {
                    configController.sync();
                    if (!configController.needUpdate()) {
                        startTasksScheduled();
                        userController.syncPendingLocal();
                        if (userController.haveLocalDetail()) {
                            // Drops acks still awaited from the previous connection before pending
                            // local messages are synced again.
                            pendingMessages.clear();
                            userController.sync();
                            messageController.sync();
                            messageController.syncPendingLocal();
                            talkController.syncPendingLocal();
                            userController.reSubscribeProfiles();
                            presenceController.reSubscribePresence();
                            presenceController.sendPresence();
                            UploadImageProfileTask.getInstance().doUpload();
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        });
    }

    /**
     * Interrupting the delayed disconnect thread wakes its sleep with InterruptedException, which
     * logs and ends the thread without calling disconnect(). connect() relies on this so a
     * reconnect is not undone a moment later.
     */
    private void cancelDisconnect() {
        if (disconnect != null && disconnect.isAlive()) {
            try {
                disconnect.interrupt();
            } catch (Exception e) {
                Log.i(TAG, "Error cancel disconnect");
            }
            disconnect = null;
        }
    }

    /**
     * Waits reconnectTime, then tries connect() only if the socket exists, its e() check is false
     * and the app is running. The back-off still advances when the app is not running. An
     * interrupt during the sleep ends the attempt quietly.
     */
    private void reconnect() {
        if (reconnect != null && reconnect.isAlive()) {
            reconnect.interrupt();
        }
        reconnect = new Thread(() -> {
            try {
                Thread.sleep(reconnectTime);
                if (socket != null && !socket.e()) {
                    if (MyApplication.isRunning()) {
                        SocketOnlineSingleton.this.connect();
                    }
                    reconnectTime += 1_000;
                    // Wrap-around of the back-off: after the 6000 ms attempt the delay becomes
                    // 7000, which is reset to 1000.
                    if (reconnectTime > 6_000) {
                        reconnectTime = 1_000;
                    }
                }
            } catch (InterruptedException ie) {
                Log.d(TAG, "interrupted");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        });
        reconnect.start();
    }

    /**
     * Disconnect in two stages. After 2 s, if the app is still not running, presence is sent.
     * After a further 2 minutes, if the app is still not running, the socket is disconnected. A
     * connect() or a newer call during either sleep interrupts the thread and cancels the
     * disconnect.
     */
    private void startDisconnect() {
        if (disconnect != null && disconnect.isAlive()) {
            disconnect.interrupt();
        }
        disconnect = new Thread(() -> {
            try {
                Thread.sleep(TimeUnit.SECONDS.toMillis(2));
                if (!MyApplication.isRunning()) {
                    presenceController.sendPresence();
                    Thread.sleep(TimeUnit.MINUTES.toMillis(2));
                    if (!MyApplication.isRunning()) {
                        disconnect();
                    }
                }
            } catch (InterruptedException ie) {
                Log.i(TAG, "stop start disconnect");
            } catch (Exception e) {
                Log.e(TAG, "Error start disconnect");
            }
        });
        disconnect.start();
    }

    /**
     * Stops any earlier executor first, so repeated authentications do not stack duplicate timers.
     * Three fixed-delay tasks share one thread: presence every 4 minutes after 1 minute, the
     * typing check every 5 s after 10 s, and the ack check every 2 s after 8 s. A slow task delays
     * the other two.
     */
    private void startTasksScheduled() {
        try {
            stopTasksScheduled();
            scheduled = Executors.newSingleThreadScheduledExecutor();
            scheduled.scheduleWithFixedDelay(() -> presenceController.sendPresence(), 1, 4, TimeUnit.MINUTES);
            scheduled.scheduleWithFixedDelay(() -> TypingController.getInstance().verifyTyping(), 10, 5, TimeUnit.SECONDS);
            scheduled.scheduleWithFixedDelay(() -> verifyPendingMessagesAck(), 8, 2, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private void stopTasksScheduled() {
        try {
            if (scheduled != null) {
                // shutdownNow interrupts a running task and drops queued runs. Setting the field
                // to null makes later calls do nothing.
                scheduled.shutdownNow();
                scheduled = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Runs on SingletonExecutor. The firebase user's call gets force || needRefreshToken(), and
     * the result passed to its callback is stored through updateFirebaseToken. Then the
     * authenticate user is serialized with AppUtils.gson() and sent under "authenticate". Nothing
     * happens when firebaseAuth yields no user.
     */
    private void validateAuthentication(boolean force) {
        SingletonExecutor.execute(() -> {
            try {
                q firebaseUser = firebaseAuth.a();
                if (firebaseUser != null) {
                    firebaseUser.a((force || firebaseController.needRefreshToken()))
                            .a((c_2<s>) tokenResult -> SingletonExecutor.execute(() -> {
                                firebaseController.updateFirebaseToken(tokenResult);
                                String jsonUser = AppUtils.gson()
                                        .a(firebaseController.getAuthenticateUser());
                                socket.a("authenticate", new Object[]{jsonUser}, ack -> {
                                    for (Object object : ack) {
                                        if (object instanceof String) {
                                            // Acks may carry several values, and each String among
                                            // them is judged separately. "ok" continues with
                                            // afterAuthenticated. "nok" repeats the whole step
                                            // with force set to true. Any other value is ignored.
                                            if ("ok".equals(object)) {
                                                afterAuthenticated();
                                            } else if ("nok".equals(object)) {
                                                validateAuthentication(true);
                                            }
                                        }
                                    }
                                });
                            }));
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        });
    }

    /**
     * Runs on the scheduled thread. Entries older than ACK_TIMEOUT are gathered into a list first,
     * and then a new PublishMessageSocketEvent is built for each from its stored sync record. When
     * that event is handled by onPublishMessageSocketEvent, the entry gets a fresh posted time. A
     * message that never gets an ack is therefore retried about every 8 to 10 s while the tasks
     * run.
     */
    private void verifyPendingMessagesAck() {
        try {
            if (!pendingMessages.isEmpty()) {
                Collection<PendingEmit> values = pendingMessages.values();
                List<PendingEmit> timeouts = new ArrayList<>();
                for (PendingEmit emit : values) {
                    if (System.currentTimeMillis() - emit.getPostedTime() > SocketOnlineSingleton.ACK_TIMEOUT) {
                        timeouts.add(emit);
                    }
                }
                if (!timeouts.isEmpty()) {
                    for (PendingEmit out : timeouts) {
                        e_2.a()
                                .a(new PublishMessageSocketEvent(out.getSync()));
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * The pending delayed disconnect is cancelled even when no new attempt is made. The flag is
     * set before d() is called, so a concurrent call in between sees an attempt already running. A
     * Throwable is only logged and leaves the state as it was.
     */
    public void connect() {
        try {
            cancelDisconnect();
            if (!connect) {
                if (!socket.e()) {
                    connect = true;
                    socket.d();
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Interrupts the pending reconnect first, so that thread cannot reopen the socket after f()
     * runs, then clears the flag and stops the periodic tasks.
     */
    public void disconnect() {
        try {
            if (reconnect != null && reconnect.isAlive()) {
                reconnect.interrupt();
            }
            connect = false;
            socket.f();
            stopTasksScheduled();
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public K getSocket() {
        return socket;
    }

    /**
     * Releases any previous socket with a() and f() before replacing it. Reads the current user
     * id, puts it into option p, and creates the socket for the server address from
     * ConfigController. The named handlers are then attached. Returns this so the call can be
     * chained, even when an exception was logged.
     */
    public SocketOnlineSingleton instantiateSocket() {
        try {
            if (socket != null) {
                socket.a();
                socket.f();
            }
            userId = userController.getUserId();
            a_2.a()
                    .a("messages" + userId);

            b_2.a_2 options = new b_2.a_2();
            options.z = true;
            options.r = false;
            options.y = 30_000L;
            options.c = "utc";
            options.e = true;
            options.b = "/chat";
            options.p = "uid=" + userId + "&vs=148";
            socket = b_2.a(configController.getServerIp(), options);
            // A local of another declared type that refers to the same socket object. The handlers
            // below are attached through it and therefore apply to the field's socket.
            e.c.c.a_2 socket = this.socket;
            // Each new connection authenticates without forcing before any sync runs.
            socket.b("connect", args -> validateAuthentication(false));
            socket.b("connecting", args -> connect = true);
            // The data events below pass each String argument to a controller on
            // SingletonExecutor, not on the socket callback thread, and arguments of other types
            // are ignored.
            socket.b("presence", args -> SingletonExecutor.execute(() -> {
                for (Object object : args) {
                    if (object instanceof String) {
                        presenceController.receivePresence((String) object);
                    }
                }
            }));
            socket.b("captcha", args -> SingletonExecutor.execute(() -> {
                // The config default is "false" when the key is missing. Both keys then become
                // "true", so further "captcha" events change nothing until command_show_captcha is
                // set back to "false".
                if ("false".equals(
                        ConfigController.getInstance().getConfigOrDefault("command_show_captcha", "false"))) {
                    ConfigController.getInstance().insert("show_captcha", "true");
                    ConfigController.getInstance().insert("command_show_captcha", "true");
                }
            }));
            socket.b("message", args -> SingletonExecutor.execute(() -> {
                for (Object object : args) {
                    if (object instanceof String) {
                        messageController.receive((String) object);
                    }
                }
            }));
            socket.b("update talk", args -> SingletonExecutor.execute(() -> {
                for (Object object : args) {
                    if (object instanceof String) {
                        // Each TalkChat is parsed and synced in its own try, so a malformed
                        // argument is logged without skipping the ones after it.
                        try {
                            TalkChat talkChat = AppUtils.gson()
                                    .a((String) object, TalkChat.class);
                            talkController.sync(talkChat);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
            }));
            socket.b("typing", args -> SingletonExecutor.execute(() -> {
                for (Object object : args) {
                    if (object instanceof String) {
                        typingController.receive((String) object);
                    }
                }
            }));
            socket.b("update profile", args -> SingletonExecutor.execute(() -> {
                for (Object object : args) {
                    if (object instanceof String) {
                        userController.receive((String) object);
                    }
                }
            }));
            socket.b("user", args -> SingletonExecutor.execute(() -> {
                for (Object object : args) {
                    if (object instanceof String) {
                        userController.receiveProfileListener((String) object);
                    }
                }
            }));
            socket.b("configs", args -> SingletonExecutor.execute(() -> {
                for (Object object : args) {
                    if (object instanceof String) {
                        configController.receive((String) object);
                    }
                }
            }));
            // The server link is gone, so acks can no longer arrive: pending entries are dropped,
            // the timers stop, typing indicators end, and a delayed reconnect is scheduled. That
            // reconnect calls connect() only while the app is running.
            socket.b("disconnect", args -> {
                Log.d(TAG, "EVENT_DISCONNECT");
                pendingMessages.clear();
                stopTasksScheduled();
                typingController.stopAllTyping();
                connect = false;
                reconnect();
            });
            // Unlike "disconnect", a failed connect keeps pendingMessages and the timers and only
            // clears the flag and retries with the current back-off.
            socket.b("connect_error", args -> {
                Log.d(TAG, "EVENT_CONNECT_ERROR");
                connect = false;
                reconnect();
            });
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
        return this;
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onAccountExitedEventEvent(AccountExitedEvent event) {
        // Uses the same "messages" + userId string that instantiateSocket passed at setup, this
        // time with b(), and then disconnects fully without the delay.
        try {
            a_2.a()
                    .b("messages" + userId);
            disconnect();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onAppRateSocketEvent(AppRateSocketEvent event) {
        try {
            // Sent without an ack, so a lost rate value is not retried.
            socket.a("appRate", event.getValue());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onCleanChatSocketEvent(CleanChatSocketEvent event) {
        try {
            // The ack and the sync record both go to syncDao.delete, which decides how the stored
            // record is settled. The join, leave and update-talk handlers follow the same pattern.
            socket.a("clean talk", new String[]{event.getSync()
                    .getValue()},
                    ack -> SingletonExecutor.execute(() -> syncDao.delete(event.getSync(), ack)));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onConfirmReceivedEvent(ConfirmReceivedEvent event) {
        try {
            // Sends the message's server id only when the app is running or the socket's e() check
            // holds.
            if (MyApplication.isRunning() || socket.e()) {
                socket.a("confirm message", event.getMsg()
                        .getIdServer());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onConnectSocketEvent(ConnectSocketEvent event) {
        // connect() runs before presence is sent, and presence is skipped when the last presence
        // sent was already online.
        connect();
        if (!lastSendPresence) {
            presenceController.sendPresence();
        }
    }

    /**
     * Called once from the constructor. It registers this instance with the event bus before
     * building the socket.
     */
    public void onCreate() {
        Log.d(TAG, "onCreate");
        eventBus.b(this);
        instantiateSocket();
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    @SuppressLint("ApplySharedPref")
    public void onCreateProfileSocketEvent(CreateProfileSocketEvent event) {
        try {
            // Every CREATE_PROFILE sync record is deleted as soon as any ack arrives, whatever it
            // contains. "nok" logs the user out. Otherwise the returned user is stored,
            // discovery_me is set to the opposite of hideMe (hideMe true gives "false"), and a
            // talk sync is requested. A null user skips both.
            socket.a("create profile", new Object[]{event.getSync()
                            .getValue()},
                    ack -> SingletonExecutor.execute(() -> {
                        try {
                            Log.d(TAG, "publish CreateProfileSocketEvent onSuccess");
                            syncDao.deleteByType(SyncType.CREATE_PROFILE);
                            for (Object object : ack) {
                                if (object instanceof String) {
                                    String jsonUser = (String) object;
                                    if ("nok".equals(jsonUser)) {
                                        userController.logout();
                                    } else {
                                        User user = userController.receive(jsonUser);
                                        if (user != null) {
                                            ConfigController.getInstance()
                                                    .insert("discovery_me", String.valueOf(!user.getUserConfig()
                                                            .isHideMe()));
                                            talkController.requestSync();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onDeactivateProfileSocketEvent(DeactivateProfileSocketEvent event) {
        try {
            // The ack content is ignored. Any ack stores the requested active state under
            // DEACTIVATE_PROFILE and posts a DeactivateProfileEvent carrying it.
            socket.a("deactivate profile", new String[]{event.getValue()},
                    ack -> SingletonExecutor.execute(() -> {
                        Log.d(TAG, "publish profile_deactivate onSuccess");
                        configController.insert("DEACTIVATE_PROFILE", String.valueOf(event.isActive()));
                        eventBus.a(new DeactivateProfileEvent(event.isActive(), true));
                    }));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onDeleteAccountSocketEvent(DeleteAccountSocketEvent event) {
        try {
            // Any ack logs the user out. This runs directly in the ack callback, not on
            // SingletonExecutor.
            socket.a("delete account", new String[]{userController.getUserId()}, ack -> {
                Log.d(TAG, "publish delete account onSuccess");
                userController.logout();
            });
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onDisconnectSocketEvent(DisconnectSocketEvent event) {
        // A forced disconnect happens at once. Otherwise the two-stage delayed disconnect starts,
        // and a later connect can still cancel it.
        if (event.isForce()) {
            disconnect();
        } else {
            startDisconnect();
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onJoinTalkSocketEvent(JoinTalkSocketEvent event) {
        try {
            socket.a("join talk", new String[]{event.getSync()
                            .getValue()},
                    ack -> SingletonExecutor.execute(() -> syncDao.delete(event.getSync(), ack)));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onLeaveTalkSocketEvent(LeaveTalkSocketEvent event) {
        try {
            socket.a("leave talk", new String[]{event.getSync()
                            .getValue()},
                    ack -> SingletonExecutor.execute(() -> syncDao.delete(event.getSync(), ack)));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onListenMeSocketEvent(ListenMeSocketEvent event) {
        try {
            // A "nok" ack (in any case) sends the user to migrate(). For any other profile, the
            // server copy is taken only when no UPDATE_PROFILE or CREATE_PROFILE sync record is
            // waiting. Otherwise the local pending changes are pushed instead, so unsent edits are
            // not overwritten.
            socket.a("get profile", new String[]{event.getValue()},
                    ack -> SingletonExecutor.execute(() -> {
                        try {
                            for (Object object : ack) {
                                if (object instanceof String) {
                                    String jsonUser = (String) object;
                                    if (jsonUser.equalsIgnoreCase("nok")) {
                                        userController.migrate();
                                    } else {
                                        if (SyncDao.getInstance()
                                                .load(SyncType.UPDATE_PROFILE, SyncType.CREATE_PROFILE)
                                                .isEmpty()) {
                                            userController.receive(jsonUser);
                                        } else {
                                            userController.syncPendingLocal();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onPublishMessageSocketEvent(PublishMessageSocketEvent event) {
        try {
            MessageChat msg = AppUtils.gson()
                    .a(event.getSync()
                            .getValue(), MessageChat.class);
            // A message is mine only when idProfileFrom is non-empty and matches the current user
            // id, ignoring case.
            msg.setMine(!AppUtils.isEmpty(msg.getIdProfileFrom()) &&
                    msg.getIdProfileFrom()
                            .equalsIgnoreCase(userController.getUserId()));
            // Records the publish time before sending, so verifyPendingMessagesAck can retry the
            // message if no ack arrives. Removing the entry first and then putting it again
            // replaces the entry of an earlier attempt.
            pendingMessages.remove(Long.valueOf(event.getSync()
                    .getId()));
            pendingMessages.put(event.getSync()
                    .getId(), new PendingEmit(System.currentTimeMillis(), event.getSync()));
            if (!MyApplication.isRunning() && !socket.e()) {
                // Without a live socket the message goes upstream through FCM instead
                if (!msg.isMine()) {
                    // Only messages that are not mine go out on this route. A message of mine
                    // stays in pendingMessages and is posted again by the ack check while the
                    // periodic tasks run.
                    a_2 messaging = a_2.a();
                    com.google.firebase.messaging.c_2.a_2 builder = new com.google.firebase.messaging.c_2.a_2(
                            AppConstants.SENDER_ID + "@gcm.googleapis.com");
                    builder.a(String.valueOf(event.getSync()
                            .getId()));
                    builder.a("message", event.getSync()
                            .getValue());
                    messaging.a(builder.a());
                }
            } else {
                socket.a("send message", new String[]{event.getSync()
                                .getValue()},
                        ack -> SingletonExecutor.execute(() -> {
                            try {
                                Log.d(TAG, "message sent");
                                // Each String in the ack removes the pending entry, deletes the
                                // sync record by id and saves the message status. Only messages of
                                // mine are marked SENT, and others keep the status they were
                                // parsed with. A MessageUpdatedStatusEvent is then posted for the
                                // UI.
                                for (Object object : ack) {
                                    if (object instanceof String) {
                                        pendingMessages.remove(Long.valueOf(event.getSync()
                                                .getId()));
                                        syncDao.delete(event.getSync()
                                                .getId());
                                        if (msg.isMine()) {
                                            msg.setStatus(StatusType.SENT);
                                        }
                                        MessageDao.getInstance()
                                                .modifyStatus(msg.getStatus(), msg);
                                        eventBus.a(new MessageUpdatedStatusEvent(msg));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, e.getLocalizedMessage(), e);
                                AppUtils.logException(e);
                            }
                        }));
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            // When parsing or sending throws, the sync record is deleted and not left for another
            // attempt through this handler.
            SingletonExecutor.execute(() -> syncDao.delete(event.getSync()
                    .getId()));
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onReceiveGCMSocketEvent(ReceiveGCMSocketEvent event) {
        try {
            com.google.firebase.messaging.c_2 remoteMessage = event.getRemoteMessage();
            // Reads the remote message's data map B(). Type "message" passes the "message" value
            // to the same receive path as socket messages, and type "notification" shows the
            // profile evaluation notification. Other types and a missing type are ignored.
            if (remoteMessage.B()
                    .containsKey("type")) {
                if ("message".equalsIgnoreCase((String) remoteMessage.B()
                        .get("type"))) {
                    String message = (String) remoteMessage.B()
                            .get("message");
                    messageController.receive(message);
                } else if ("notification".equalsIgnoreCase((String) remoteMessage.B()
                        .get("type"))) {
                    NotificationChat.showEvalProfileNotification(remoteMessage.B());
                }
            }
            // When C() is non-empty, contains "messages" and does not contain the current user id,
            // it is passed to the same b() call used on account exit.
            if (!AppUtils.isEmpty(remoteMessage.C()) && remoteMessage.C()
                    .contains("messages") && !remoteMessage.C()
                    .contains(userController.getUserId())) {
                a_2.a()
                        .b(remoteMessage.C());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onReportSocketEvent(ReportSocketEvent event) {
        try {
            // Sent without an ack, like appRate, typing and the unsubscribe calls.
            socket.a("report", event.getValue());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onRequestSyncTalksSocketEvent(RequestSyncTalksSocketEvent event) {
        try {
            // On ack, every SYNC_TALK record is deleted first, then each returned talk is synced.
            // The message sync runs even when the ack holds no String.
            socket.a("sync talk", new String[]{userController.getUserId()},
                    ack -> SingletonExecutor.execute(() -> {
                        try {
                            syncDao.deleteByType(SyncType.SYNC_TALK);
                            for (Object object : ack) {
                                if (object instanceof String) {
                                    talkController.sync((String) object);
                                }
                            }
                            MessageController.getInstance()
                                    .sync();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onSearchSocketEvent(SearchSocketEvent event) {
        try {
            // Search results come back in the ack and go to presenceController.receive, not to a
            // user controller.
            socket.a("search", new String[]{event.getValue()},
                    ack -> SingletonExecutor.execute(() -> {
                        for (Object object : ack) {
                            if (object instanceof String) {
                                presenceController.receive((String) object);
                            }
                        }
                    }));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onSendPresenceSocketEvent(SendPresenceSocketEvent event) {
        try {
            // The flag is stored before sending, so onConnectSocketEvent sees this presence even
            // if the send throws.
            lastSendPresence = event.getPresence()
                    .isOnline();
            socket.a("presence", AppUtils.gson()
                    .a(event.getPresence()));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onSubscribePresenceSocketEvent(SubscribePresenceSocketEvent event) {
        try {
            // A null event or an empty profile id sends nothing. Ack strings take the same
            // receivePresence path as pushed "presence" events.
            if (event != null && !AppUtils.isEmpty(event.getIdProfile())) {
                socket.a("subscribe presence", new String[]{event.getIdProfile()},
                        args -> SingletonExecutor.execute(() -> {
                            for (Object obj : args) {
                                if (obj instanceof String) {
                                    String pres = (String) obj;
                                    presenceController.receivePresence(pres);
                                }
                            }
                        }));
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onSubscribeProfileSocketEvent(SubscribeProfileSocketEvent event) {
        try {
            // The ack takes the same receiveProfileListener path as pushed "user" events, so a
            // subscription delivers the current profile at once.
            socket.a("subscribe user", new String[]{event.getValue()},
                    ack -> SingletonExecutor.execute(() -> {
                        for (Object object : ack) {
                            if (object instanceof String) {
                                userController.receiveProfileListener((String) object);
                            }
                        }
                    }));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onSyncConfigSocketEvent(SyncConfigSocketEvent event) {
        try {
            // Ack strings go to configController.receive, the same as pushed "configs" events.
            socket.a("sync config", new String[]{event.getValue()},
                    ack -> SingletonExecutor.execute(() -> {
                        for (Object object : ack) {
                            if (object instanceof String) {
                                configController.receive((String) object);
                            }
                        }
                    }));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onTypingSocketEvent(TypingSocketEvent event) {
        try {
            // Typing is sent without an ack, and TypingController's periodic verifyTyping handles
            // indicators that go stale.
            socket.a("typing", event.getValue());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onUnsubscribePresenceSocketEvent(UnsubscribePresenceSocketEvent event) {
        try {
            // No ack, so the server's answer to an unsubscribe is not checked.
            socket.a("unsubscribe presence", event.getIdProfile());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onUnsubscribeProfileSocketEvent(UnsubscribeProfileSocketEvent event) {
        try {
            socket.a("unsubscribe user", event.getValue());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onUpdateProfileSocketEvent(UpdateProfileSocketEvent event) {
        try {
            // Every UPDATE_PROFILE sync record is deleted on any ack. A "nok" answer only drops
            // the record, unlike create profile, which logs out on "nok".
            socket.a("update profile", new Object[]{event.getSync()
                            .getValue()},
                    ack -> SingletonExecutor.execute(() -> {
                        try {
                            Log.d(TAG, "publish UpdateProfileSocketEvent onSuccess");
                            syncDao.deleteByType(SyncType.UPDATE_PROFILE);
                            for (Object object : ack) {
                                if (object instanceof String) {
                                    String jsonUser = (String) object;
                                    if (!"nok".equals(jsonUser)) {
                                        UserController.getInstance()
                                                .receive(jsonUser);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onUpdateTalkSocketEvent(UpdateTalkSocketEvent event) {
        try {
            // The talk update is settled by syncDao.delete with the ack, as in clean, join and
            // leave.
            socket.a("update talk", new String[]{event.getSync()
                            .getValue()},
                    ack -> SingletonExecutor.execute(() -> syncDao.delete(event.getSync(), ack)));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Holder class: INSTANCE is created when Loader is first used, that is on the first
     * getInstance call. JVM class initialization runs the constructor once even when several
     * threads call at the same time.
     */
    private static class Loader {
        static volatile SocketOnlineSingleton INSTANCE = new SocketOnlineSingleton();
    }
}
