/*
 * Keeps two Socket.IO connections to the chat server and links them to EventBus. The main socket
 * serves a user who is online. A second socket, sent with offline=true, is opened only while the
 * user is not online, syncs messages, and is closed about 45 seconds after it connects. Outgoing
 * requests arrive as EventBus events on the main thread and are emitted through getSocket(), which
 * picks the socket. Server pushes and most ack payloads go to the controllers on one single-thread
 * executor, so they run one at a time in queue order. The connect flag, reconnectTime, the
 * presence timer and two countdown threads are the state shared across these paths.
 */
package com.br.tallania.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.MessageController;
import com.br.tallania.controller.PresenceController;
import com.br.tallania.controller.TalkController;
import com.br.tallania.controller.TypingController;
import com.br.tallania.controller.UserController;
import com.br.tallania.dao.MessageDao;
import com.br.tallania.dao.SyncDao;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.events.DeactivateProfileEvent;
import com.br.tallania.events.MessageUpdatedEvent;
import com.br.tallania.events.UserMigrateEvent;
import com.br.tallania.socket.events.AppRateSocketEvent;
import com.br.tallania.socket.events.CleanChatSocketEvent;
import com.br.tallania.socket.events.ConnectSocketEvent;
import com.br.tallania.socket.events.CreateProfileSocketEvent;
import com.br.tallania.socket.events.DeactiveProfileSocketEvent;
import com.br.tallania.socket.events.DisconnectSocketEvent;
import com.br.tallania.socket.events.JoinTalkSocketEvent;
import com.br.tallania.socket.events.LeaveTalkSocketEvent;
import com.br.tallania.socket.events.ListenMeSocketEvent;
import com.br.tallania.socket.events.MigrateProfileSocketEvent;
import com.br.tallania.socket.events.PublishMessageSocketEvent;
import com.br.tallania.socket.events.ReceiveGCMSocketEvent;
import com.br.tallania.socket.events.ReportSocketEvent;
import com.br.tallania.socket.events.RequestSyncTalksSocketEvent;
import com.br.tallania.socket.events.SearchSocketEvent;
import com.br.tallania.socket.events.SendPresenceSocketEvent;
import com.br.tallania.socket.events.SubscribePresenceSocketEvent;
import com.br.tallania.socket.events.SubscribeProfileSocketEvent;
import com.br.tallania.socket.events.SyncConfigSocketEvent;
import com.br.tallania.socket.events.TypingSocketEvent;
import com.br.tallania.socket.events.UnsubscribePresenceSocketEvent;
import com.br.tallania.socket.events.UnsubscribeProfileSocketEvent;
import com.br.tallania.socket.events.UpdateProfileSocketEvent;
import com.br.tallania.socket.events.UpdateTalkSocketEvent;
import com.br.tallania.task.UploadImageProfileV2Task;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.NotificationChat;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.RemoteMessage;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketService extends Service {

    private static final String TAG = "SocketService";

    /**
     * Has one worker thread, so socket pushes, acks, GCM payloads and reconnect waits run in queue
     * order. A reconnect delay sleeps on this thread, which holds back every task queued behind it
     * for that time.
     */
    private ExecutorService executor;

    /**
     * Created lazily by syncOffline() and then reused. While it is null, getSocket() returns the
     * main socket.
     */
    private Socket socketOffline;

    /**
     * Created in onCreate() but not connected there; connect() or reconnect() opens it.
     */
    private Socket socket;

    /**
     * Delay in milliseconds before the next reconnect attempt. A successful connect resets it to
     * 1000.
     */
    private long reconnectTime = 1000;

    /**
     * True from the start of a connection attempt until a disconnect or connect error. connect()
     * checks it so it does not start a second attempt while one is pending.
     */
    private boolean connect = false;

    /**
     * Presence timer. It is only replaced or cleared inside the synchronized start and stop
     * methods.
     */
    private Timer timer;

    /**
     * Thread for the delayed disconnect started by startDisconnect(); cancelDisconnect()
     * interrupts it.
     */
    private Thread disconnect;

    /**
     * Thread that closes the offline socket 45 seconds after it connects.
     */
    private Thread disconnectOffline;

    /**
     * Online flag of the last presence emitted. It starts false, so the first ConnectSocketEvent
     * always sends presence.
     */
    private boolean lastSendPresence = false;

    /**
     * The executor exists before onCreate() registers handlers that queue work on it.
     */
    public SocketService() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers talk to the service only through EventBus events.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to restart the service after it is killed. The intent is
        // ignored because all setup happens in onCreate().
        Log.d(TAG, "onStartCommand");
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops new events from emitting on sockets that are being closed.
        EventBus.getDefault().unregister(this);
        cancelDisconnect();
        cancelDisconnectOffline();
        stopTimerPresence();
        if (socket != null) {
            // off() removes every listener before disconnecting, so the EVENT_DISCONNECT handler
            // cannot schedule a reconnect during teardown.
            socket.off();
            disconnect();
        }
        if (socketOffline != null) {
            socketOffline.off();
            disconnectOffline();
        }
        // shutdownNow() drops queued tasks and interrupts the running one, such as a reconnect
        // sleep.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
        // Registering here is what routes every @Subscribe method below to this instance.
        EventBus.getDefault().register(this);

        try {
            IO.Options opts = new IO.Options();
            // The library's own retry is off; the disconnect and connect-error handlers call
            // reconnect() instead.
            opts.reconnection = false;
            opts.timeout = 30000;
            // timestampRequests adds a timestamp query parameter to transport requests, named utc
            // here.
            opts.timestampParam = "utc";
            opts.timestampRequests = true;
            opts.path = "/chat";
            // The user id is read once, so this socket keeps sending the id that was current in
            // onCreate().
            opts.query = "uid=" + UserController.getInstance().getUserId();
            socket = IO.socket(AppConstants.URL_SOCKET, opts);

            socket
                    .on(Socket.EVENT_CONNECT, os -> executor.execute(() -> {
                        // Runs on the executor so the sync calls below do not block the socket's
                        // event thread.
                        try {
                            // Resets the backoff so the next disconnect starts again at a
                            // one-second delay.
                            reconnectTime = 1000;

                            // verifica se ainda tem usuario logado
                            if (!AppUtils.userOnline()) {
                                Log.d(TAG, "User not online, disconnecting!!!");
                                disconnect();
                                return;
                            }

                            // Config is synced first because needUpdate() decides whether anything
                            // else runs. When an update is needed, no data is synced and the
                            // presence timer is not started.
                            ConfigController.getInstance().sync();

                            if (!ConfigController.getInstance().needUpdate()) {
                                startTimerPresence();

                                // Pending local user changes go up before the user sync pulls from
                                // the server.
                                UserController.getInstance().syncPendingLocal(SocketService.this);
                                UserController.getInstance().sync();

                                MessageController.getInstance().sync(SocketService.this);

                                // The talk and message queues, subscriptions and presence are only
                                // restored when a local profile detail exists.
                                if (UserController.getInstance().haveLocalDetail()) {
                                    MessageController.getInstance().syncPendingLocal(SocketService.this);

                                    TalkController.getInstance().syncPendingLocal(SocketService.this);

                                    UserController.getInstance().reSubscribeProfiles();
                                    PresenceController.getInstance().reSubscribePresence();
                                    PresenceController.getInstance().sendPresence();
                                }

                                // The upload runs only when the config value is exactly the string
                                // "true".
                                if ("true".equals(ConfigController.getInstance().getConfig("new_upload_profile"))) {
                                    UploadImageProfileV2Task.doUpload();
                                }
                            }

                        } catch (Exception e) {
                            // One exception ends the remaining steps of this connect sequence; it
                            // is only logged.
                            Log.e(TAG, e.getMessage(), e);
                        }

                    }))
                    .on("connecting", os -> {
                        // Marks an attempt in progress, so connect() will not start another one.
                        connect = true;
                    })
                    .on("presence", os -> executor.execute(() -> {
                        // Each server push argument is cast straight to String and passed as a
                        // payload. Pushes are handled in arrival order because they share the
                        // single executor.
                        for (Object object : os) {
                            PresenceController.getInstance().receivePresence((String) object);
                        }
                    }))
                    .on("message", os -> executor.execute(() -> {
                        for (Object object : os) {
                            MessageController.getInstance().receive((String) object);
                        }
                    }))
                    .on("typing", os -> executor.execute(() -> {
                        for (Object object : os) {
                            TypingController.getInstance().receive((String) object);
                        }
                    }))
                    .on("update profile", os -> executor.execute(() -> {
                        // Profile updates go to receive(), while "user" pushes below go to
                        // receiveProfileListener(), the same handler used for subscribe acks.
                        for (Object object : os) {
                            UserController.getInstance().receive((String) object);
                        }
                    }))
                    .on("user", os -> executor.execute(() -> {
                        for (Object object : os) {
                            UserController.getInstance().receiveProfileListener((String) object);
                        }
                    }))
                    .on("configs", os -> executor.execute(() -> {
                        for (Object object : os) {
                            ConfigController.getInstance().receive((String) object);
                        }
                    }))
                    .on(Socket.EVENT_DISCONNECT, os -> {
                        Log.d(TAG, "EVENT_DISCONNECT");
                        stopTimerPresence();
                        // Typing indicators are cleared because no typing events can arrive while
                        // the socket is down.
                        TypingController.getInstance().stopAllTyping();
                        connect = false;
                        reconnect();
                    })
                    .on(Socket.EVENT_CONNECT_ERROR, os -> {
                        // A failed attempt clears the pending flag and retries with the same
                        // backoff as a disconnect.
                        Log.d(TAG, "EVENT_CONNECT_ERROR");
                        connect = false;
                        reconnect();
                    });
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * Opens or reuses the offline socket so messages can sync while the user is not online. It
     * returns at once when the user is online.
     */
    public void syncOffline() {
        try {
            if (AppUtils.userOnline()) {
                return;
            }

            if (this.socketOffline == null) {
                IO.Options opts = new IO.Options();
                // Unlike the main socket, this one relies on the library's retry: 5 attempts, 2
                // seconds apart, with a 20 second timeout.
                opts.reconnection = true;
                opts.reconnectionAttempts = 5;
                opts.reconnectionDelay = 2000;
                opts.timeout = 20000;
                opts.timestampParam = "utc";
                opts.timestampRequests = true;
                opts.path = "/chat";
                // offline=true in the query tells the server this connection is for an offline
                // sync.
                opts.query = "uid=" + UserController.getInstance().getUserId() + "&offline=true";
                this.socketOffline = IO.socket(AppConstants.URL_SOCKET, opts);

                this.socketOffline
                        .on(Socket.EVENT_CONNECT, os -> {

                            // Checking again on the executor covers a user who came online between
                            // queueing and running.
                            executor.execute(() -> {
                                try {
                                    // verifica se ainda tem usuario logado
                                    if (AppUtils.userOnline()) {
                                        Log.d(TAG, "User online, disconnecting!!!");
                                        disconnectOffline();
                                        return;
                                    }

                                    // Only messages sync here, pending local ones first and then
                                    // from the server. This is skipped while an app update is
                                    // needed.
                                    if (!ConfigController.getInstance().needUpdate()) {
                                        MessageController.getInstance().syncPendingLocal(SocketService.this);
                                        MessageController.getInstance().sync(SocketService.this);
                                    }

                                } catch (Exception e) {
                                    Log.e(TAG, e.getMessage(), e);
                                }

                            });

                            // The countdown starts on the socket thread whatever the executor task
                            // decides, so the offline socket always closes after 45 seconds.
                            startDisconnectOffline();

                        })
                        .on("connecting", os -> {
                            // An attempt started while the user is offline is dropped once the
                            // user is online, leaving traffic to the main socket.
                            if (AppUtils.userOnline()) {
                                this.socketOffline.disconnect();
                            }
                        })
                        .on("message", os -> executor.execute(() -> {
                            for (Object object : os) {
                                MessageController.getInstance().receive((String) object);
                            }
                        }))
                        .on(Socket.EVENT_DISCONNECT, os -> {
                            // Only logs; any retry comes from the library's reconnection options
                            // set above.
                            Log.d(TAG, "EVENT_DISCONNECT");
                        })
                        .on(Socket.EVENT_CONNECT_ERROR, os -> {
                            Log.d(TAG, "EVENT_CONNECT_ERROR");
                            // Library retries are cut short once the user is online.
                            if (AppUtils.userOnline()) {
                                this.socketOffline.disconnect();
                            }
                        });
            }
            // connect() runs on every call, whether the socket is new or reused.
            this.socketOffline.connect();
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectSocketEvent(ConnectSocketEvent event) {
        // connect() also shuts the offline socket and cancels any pending delayed disconnect.
        connect();
        // Presence is sent again only when the last one emitted said offline.
        if (!lastSendPresence) {
            PresenceController.getInstance().sendPresence();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisconnectSocketEvent(DisconnectSocketEvent event) {
        // The disconnect is delayed and conditional; see startDisconnect().
        startDisconnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSocketEvent(UpdateProfileSocketEvent event) {
        // Like every emit here, this goes through getSocket(), so while the user is not online it
        // may use the offline socket. Exceptions go to Crashlytics instead of propagating through
        // EventBus.
        try {
            getSocket().emit("update profile", event.getValue());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSocketEvent(ReportSocketEvent event) {
        try {
            getSocket().emit("report", event.getValue());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateProfileSocketEvent(CreateProfileSocketEvent event) {
        try {
            // When the server acks, the queued sync entry is deleted on the executor. Without an
            // ack the entry stays queued.
            getSocket().emit("create profile", new Object[]{event.getSync().getValue()}, os ->
            {
                Log.d(TAG, "publish synchronizeOrCreateProfile onSuccess");

                // remove da fila
                getExecutor().execute(() -> SyncDao.getInstance().delete(event.getSync().getIdServer()));
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnsubscribeProfileSocketEvent(UnsubscribeProfileSocketEvent event) {
        try {
            getSocket().emit("unsubscribe user", event.getValue());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeProfileSocketEvent(SubscribeProfileSocketEvent event) {
        try {
            // Ack strings are handled the same way as a "user" push.
            getSocket().emit("subscribe user", new String[]{event.getValue()}, os -> {
                getExecutor().execute(() -> {
                    for (Object object : os) {
                        if (object instanceof String) {
                            UserController.getInstance().receiveProfileListener((String) object);
                        }
                    }
                });
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeactiveProfileSocketEvent(DeactiveProfileSocketEvent event) {
        try {
            // After the ack, the config is stored as "true" or "false" from isActive(), and the
            // event is posted from the executor thread.
            getSocket().emit("deactivate profile", new String[]{event.getValue()}, os -> {
                Log.d(TAG, "publish profile_deactivate onSuccess");

                getExecutor().execute(() -> {
                    // salva configuracao
                    ConfigController.getInstance().insert("DEACTIVATE_PROFILE", String.valueOf(event.isActive()));

                    EventBus.getDefault().post(new DeactivateProfileEvent(event.isActive(), true));
                });
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListenMeSocketEvent(ListenMeSocketEvent event) {
        try {
            // An ack of "nok" in any letter case starts a migrate; any other string is treated as
            // a profile payload.
            getSocket().emit("get profile", new String[]{event.getValue()}, os -> {
                try {
                    for (Object object : os) {
                        if (object instanceof String) {
                            String result = (String) object;

                            getExecutor().execute(() -> {
                                try {
                                    if (result.equalsIgnoreCase("nok")) {
                                        // enviar migrate
                                        UserController.getInstance().migrate();
                                    } else {
                                        UserController.getInstance().receive(result);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // The outer catch covers the ack thread, and the inner one covers the executor
                    // task.
                    Crashlytics.logException(e);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMigrateProfileSocketEvent(MigrateProfileSocketEvent event) {
        try {
            // Uses the same "create profile" event as profile creation. UserMigrateEvent is posted
            // on the ack thread before the queue entry is removed and the profile is applied on
            // the executor, so subscribers may see it first.
            getSocket().emit("create profile", new Object[]{event.getSync().getValue()}, os -> {
                Log.d(TAG, "publish migrate onSuccess");

                EventBus.getDefault().post(new UserMigrateEvent(true));

                getExecutor().execute(() -> {
                    // remove da fila
                    SyncDao.getInstance().delete(event.getSync().getIdServer());

                    for (Object object : os) {
                        if (object instanceof String) {
                            UserController.getInstance().receive((String) object);
                        }
                    }
                });
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncConfigSocketEvent(SyncConfigSocketEvent event) {
        try {
            // The ack carries config payloads, applied the same way as a "configs" push.
            getSocket().emit("sync config", new String[]{event.getValue()}, os -> {
                getExecutor().execute(() -> {
                    for (Object object : os) {
                        if (object instanceof String) {
                            ConfigController.getInstance().receive((String) object);
                        }
                    }
                });
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendPresenceSocketEvent(SendPresenceSocketEvent event) {
        try {
            // The flag is stored before the emit, so it changes even if the emit throws.
            lastSendPresence = event.getPresence().isOnline();
            // Presence is sent as its Gson JSON form.
            getSocket().emit("presence", AppUtils.gson().toJson(event.getPresence()));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnsubscribePresenceSocketEvent(UnsubscribePresenceSocketEvent event) {
        try {
            getSocket().emit("unsubscribe presence", event.getIdProfile());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppRateSocketEvent(AppRateSocketEvent event) {
        try {
            // The rating value is sent as its string form.
            getSocket().emit("appRate", String.valueOf(event.getValue()));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypingSocketEvent(TypingSocketEvent event) {
        try {
            getSocket().emit("typing", event.getValue());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchSocketEvent(SearchSocketEvent event) {
        try {
            // Unlike most acks, results are handed to PresenceController directly on the ack
            // thread rather than on the executor.
            getSocket().emit("search", new String[]{event.getValue()}, os -> {
                for (Object object : os) {
                    if (object instanceof String) {
                        PresenceController.getInstance().receive((String) object);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribePresenceSocketEvent(SubscribePresenceSocketEvent event) {
        try {
            // Ack payloads are applied the same way as a "presence" push.
            getSocket().emit("subscribe presence", new String[]{event.getIdProfile()}, os -> {
                getExecutor().execute(() -> {
                    for (Object object : os) {
                        if (object instanceof String) {
                            PresenceController.getInstance().receivePresence((String) object);
                        }
                    }
                });
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTalkSocketEvent(UpdateTalkSocketEvent event) {
        try {
            // The ack arguments go to SyncDao, which gets the sync record. submit() would keep a
            // thrown exception in the discarded Future, so the inner try/catch is what reports it.
            getSocket().emit("update talk", new String[]{event.getSync().getValue()}, os -> getExecutor().submit(() -> {
                try {
                    SyncDao.getInstance().delete(event.getSync(), os);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveTalkSocketEvent(LeaveTalkSocketEvent event) {
        try {
            // Same ack handling as "update talk".
            getSocket().emit("leave talk", new String[]{event.getSync().getValue()}, os -> {
                getExecutor().submit(() -> {
                    try {
                        SyncDao.getInstance().delete(event.getSync(), os);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                });
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinTalkSocketEvent(JoinTalkSocketEvent event) {
        try {
            // Same ack handling as "update talk".
            getSocket().emit("join talk", new String[]{event.getSync().getValue()}, os -> getExecutor().submit(() -> {
                try {
                    SyncDao.getInstance().delete(event.getSync(), os);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestSyncTalksSocketEvent(RequestSyncTalksSocketEvent event) {
        try {
            // Sends the current user id rather than the sync value. The queue entry is removed on
            // the ack thread before the talk payloads are applied, also on that thread.
            getSocket().emit("sync talk", new String[]{UserController.getInstance().getUserId()}, os -> {
                // remove da fila
                SyncDao.getInstance().delete(event.getSync().getIdServer());

                for (Object object : os) {
                    if (object instanceof String) {
                        TalkController.getInstance().sync((String) object);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishMessageSocketEvent(PublishMessageSocketEvent event) {
        try {
            // Only an ack string equal to "ok", ignoring case, completes the send. Any other ack
            // leaves the entry queued, and each "ok" argument repeats the work.
            getSocket().emit("send message", new String[]{event.getSync().getValue()}, os -> {
                for (Object object : os) {
                    if (object instanceof String) {
                        if (((String) object).equalsIgnoreCase("ok")) {
                            getExecutor().submit(() -> {
                                try {
                                    // The message is rebuilt from the queued JSON, since the ack
                                    // carries only the status word.
                                    MessageChat messageChat = AppUtils.gson().fromJson(event.getSync().getValue(), MessageChat.class);

                                    // remove da fila
                                    SyncDao.getInstance().delete(event.getSync().getIdServer());

                                    // marca a mensagem como minha
                                    messageChat.setMine(messageChat.getIdProfileFrom().equalsIgnoreCase(UserController.getInstance().getUserId()));
                                    if (messageChat.isMine()) {
                                        messageChat.setStatus(StatusType.SENT);
                                    }

                                    // The stored status is updated before MessageUpdatedEvent is
                                    // posted, so listeners reading the database see the new
                                    // status.
                                    MessageDao.getInstance().modifyStatus(messageChat.getIdServer(), messageChat.getIdTalk(), messageChat.getStatus());

                                    EventBus.getDefault().post(new MessageUpdatedEvent(messageChat));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            });
                        }
                    }
                }

            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCleanChatSocketEvent(CleanChatSocketEvent event) {
        try {
            getSocket().emit("clean talk", new String[]{event.getSync().getValue()}, os -> {
                getExecutor().submit(() -> {
                    try {
                        SyncDao.getInstance().delete(event.getSync(), os);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                });
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGCMSocketEvent(ReceiveGCMSocketEvent event) {
        // All push work runs on the executor, in order with socket traffic.
        executor.execute(() -> {

            try {
                RemoteMessage remoteMessage = event.getRemoteMessage();

                // A payload with no "type" key, or an unknown type, skips straight to
                // syncOffline().
                if (remoteMessage.getData().containsKey("type")) {

                    if ("message".equalsIgnoreCase(remoteMessage.getData().get("type"))) {
                        String message = remoteMessage.getData().get("message");
                        MessageController.getInstance().receive(message);
                    } else if ("notification".equalsIgnoreCase(remoteMessage.getData().get("type"))) {

                        NotificationChat.showEvalProfileNotification(remoteMessage.getData());

                    }
                }

                // Runs after every push; it does nothing when the user is online, and otherwise
                // opens the offline socket to fetch messages.
                syncOffline();

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        });
    }

    public void reconnect() {
        // Nothing is scheduled on an emulator or while the main socket is already connected.
        if (ConfigController.getInstance().isEmulator() || socket.connected()) {
            return;
        }

        executor.execute(() -> {
            try {
                // The wait happens on the executor thread.
                Thread.sleep(reconnectTime);
                if (AppUtils.userOnline()) {
                    connect = true;
                    socket.connect();
                }

                // The delay grows even when the user is not online. Starting from 1000, the waits
                // run 1000, 2000, up to 6000. After the 6000 wait the value becomes 7000, which is
                // over 6000 and resets to 1000, so the cycle repeats.
                reconnectTime += 1000;
                if (reconnectTime > 6000) {
                    reconnectTime = 1000;
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        });
    }

    /**
     * Waits 2 seconds, then, if the user is not online, sends presence, waits 45 more seconds and
     * disconnects if the user is still not online. cancelDisconnect() interrupts a sleep; the
     * InterruptedException is swallowed and the thread ends without disconnecting.
     */
    public void startDisconnect() {
        disconnect = new Thread(() -> {
            try {
                Thread.sleep(2000);

                // verificar se user logado
                if (!AppUtils.userOnline()) {
                    // enviar presence offline
                    PresenceController.getInstance().sendPresence();

                    // depois de 45s se user ainda deslogado -> disconnect
                    Thread.sleep(45000);

                    // verificar se user logado
                    if (!AppUtils.userOnline()) {
                        disconnect();
                    }
                }

            } catch (Exception e) {
                // não faz nada
            }
        });

        disconnect.start();
    }

    public void startDisconnectOffline() {
        // An earlier countdown is cancelled first, so it cannot close a newer offline connection.
        cancelDisconnectOffline();
        // An interrupt during the 45 second sleep ends the thread quietly, leaving the socket
        // open.
        disconnectOffline = new Thread(() -> {
            try {
                Thread.sleep(45000);
                if (socketOffline != null) {
                    socketOffline.disconnect();
                }
            } catch (Exception e) {
                // não faz nada
            }
        });

        disconnectOffline.start();
    }

    /**
     * Only a live thread is interrupted and forgotten; a finished thread's reference is left as
     * is.
     */
    public void cancelDisconnectOffline() {
        if (disconnectOffline != null && disconnectOffline.isAlive()) {
            try {
                disconnectOffline.interrupt();
            } catch (Exception e) {

            }
            disconnectOffline = null;
        }
    }

    /**
     * Interrupting the thread is how connect() stops a pending delayed disconnect.
     */
    public void cancelDisconnect() {
        if (disconnect != null && disconnect.isAlive()) {
            try {
                disconnect.interrupt();
            } catch (Exception e) {

            }
            disconnect = null;
        }
    }

    public void disconnect() {
        try {
            // Clearing the flag lets a later connect() try again. The EVENT_DISCONNECT listener
            // still runs reconnect(), which only reconnects if the user is online.
            connect = false;
            socket.disconnect();
            stopTimerPresence();
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Safe to call before the offline socket exists; nothing happens while it is null.
     */
    public void disconnectOffline() {
        try {
            if (socketOffline != null) {
                socketOffline.disconnect();
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public void connect() {
        // The countdown is cancelled before closing the offline socket, so the main socket handles
        // everything from here on.
        cancelDisconnectOffline();

        // desativa o socket offline caso esteja habilitado
        disconnectOffline();

        try {
            cancelDisconnect();
            // A new attempt starts only if none is pending and the socket is not already
            // connected.
            if (!connect && !socket.connected()) {
                connect = true;
                socket.connect();
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Synchronized because it is called from the executor, the socket thread and the timer thread.
     * The first presence goes out 35 seconds after connecting, then every 240 seconds, and a
     * restart replaces the old timer.
     */
    private synchronized void startTimerPresence() {
        try {
            stopTimerPresence();

            timer = new Timer();
            timer.scheduleAtFixedRate(new PresenceTask(), 35000, 240000);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private synchronized void stopTimerPresence() {
        try {
            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Runs on the timer thread and stops its own timer once the user is no longer online. The
     * current run still finishes.
     */
    class PresenceTask extends TimerTask {
        @Override
        public void run() {
            try {
                if (AppUtils.userOnline()) {
                    PresenceController.getInstance().sendPresence();
                } else {
                    stopTimerPresence();
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    public Socket getSocket() {
        // The main socket is used while the user is online or before any offline socket exists.
        if (AppUtils.userOnline() || socketOffline == null) {
            return socket;
        }

        // Otherwise the offline socket is returned, reconnected first if needed. The emit may run
        // before that connection completes.
        if (!socketOffline.connected()) {
            syncOffline();
        }

        return socketOffline;
    }

    /**
     * Used by ack callbacks so their work joins the same serial queue.
     */
    public ExecutorService getExecutor() {
        return executor;
    }


}
