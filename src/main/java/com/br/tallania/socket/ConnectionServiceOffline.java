/*
 * Keeps one Socket.IO connection to the chat server for when the user is not online in the chat,
 * and handles push messages. The socket is built once with automatic reconnection turned off. Its
 * callbacks and the delayed attempts from reconnect() run on one single-thread executor, so they
 * never overlap. On connect, an online user gets an immediate disconnect; otherwise a 45-second
 * disconnect is scheduled and messages are synced unless an update is required. The connect flag
 * is shared by the callbacks and connect(), and it stops connect() from starting a second attempt
 * while one is in progress.
 */
package com.br.tallania.socket;

import android.util.Log;

import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.MessageController;
import com.br.tallania.controller.UserController;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.NotificationChat;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.RemoteMessage;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serviço de conexão em background, usado enquanto o usuário não está online no chat.
 * Também trata as mensagens recebidas via GCM.
 */
public class ConnectionServiceOffline implements ConnectionInterface {

    private static final String TAG = "ConnectionServiceOfflin";
    // OBJECT
    private static ConnectionServiceOffline instance;
    /**
     * Built once in the constructor, and every method here works on this same instance.
     */
    private Socket socket;

    // EXECUTOR PARA CADA SOCKET PEDIR CONEXAO
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Set to true when an attempt starts or "connecting" fires, and to false on disconnect or
     * error; connect() starts an attempt only while this is false.
     */
    private boolean connect = false;
    /**
     * Delay in milliseconds before the next reconnect attempt.
     */
    private long reconnectTime = 1000;
    // Identifies the latest 45-second disconnect timer; older timers do nothing.
    private final AtomicInteger disconnectTimer = new AtomicInteger();

    /**
     * CONSTRUCTOR INIT
     */
    private ConnectionServiceOffline() {
        try {
            IO.Options options = new IO.Options();
            // Turned off so that retries come only from reconnect() and its own backoff.
            options.reconnection = false;
            options.timeout = 30000;
            options.timestampParam = "utc";
            options.timestampRequests = true;
            options.path = "/chat";
            // The query is built once, so it keeps the user id read when the singleton is first
            // created, plus the offline=true marker.
            options.query = "uid=" + UserController.getInstance().getUserId() + "&offline=true";
            socket = IO.socket(AppConstants.URL_SOCKET, options);

            // CALLBACKS NAO ALTERAR NADA
            socket.on(Socket.EVENT_CONNECT, args -> executor.execute(() -> {
                try {
                    // A successful connect restarts the backoff at one second.
                    reconnectTime = 1000;
                    if(AppUtils.userOnline()){
                        // CONEXÃO ERRADA DEIXAR OFFLINE O ONLINE EH QUEM VAI CONECTAR
                        Log.d(TAG, "User online, disconnecting!!!");
                        // While the user is online this connection is closed, because the online
                        // service owns the link.
                        disconnect();
                    }else{
                        // USUARIO NAO ESTA ONLINE DESCONECTAR
                        startDisconnect();
                        // nao sincronizar caso precise de upade
                        if(!ConfigController.getInstance().needUpdate()){
                            // SE ESTIVER ATUALIZACAO PENDENTE NAO FAZER O SYNC
                            MessageController.getInstance().syncPendingLocal(this);
                            // Pending local messages are sent before remote ones are pulled, and
                            // both calls pass this connection for the traffic.
                            MessageController.getInstance().sync(this);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            })).on("connecting", args -> {
                connect = true;
            }).on("message", args -> executor.execute(() -> {
                for (Object aArg : args) {
                    // Each argument is cast to String, so a payload of another type throws inside
                    // the executor task.
                    MessageController.getInstance().receive((String) aArg, this);
                }
            })).on(Socket.EVENT_DISCONNECT, args -> {
                Log.d(TAG, "EVENT_DISCONNECT");
                // No reconnect is scheduled here, so the connection stays closed until connect()
                // or a push message starts it again.
                connect = false;
            }).on(Socket.EVENT_CONNECT_ERROR, args -> {
                Log.d(TAG, "EVENT_CONNECT_ERROR");
                connect = false;
                reconnect();
            });
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * Recupera uma instancia do Socket
     * @return {@link ConnectionServiceOffline}
     */
    public static ConnectionServiceOffline getInstance() {
        // The first call builds the socket and registers all callbacks; later calls return that
        // same object.
        if (instance == null) {
            instance = new ConnectionServiceOffline();
        }
        return instance;
    }

    public void startDisconnect(){
        Log.d(TAG, "startDisconnect");
        // Each call raises the counter, and a sleeping thread disconnects only if no newer call
        // came in. Example: calls at 0 s and 30 s get values 1 and 2; at 45 s the first thread
        // sees 2 and does nothing, and the second thread disconnects at 75 s.
        final int timer = disconnectTimer.incrementAndGet();
        new Thread(() -> {
            try{
                Thread.sleep(45000);
                if (timer == disconnectTimer.get()) {
                    disconnect();
                }
            }catch (Exception e){
                Log.e(TAG, e.getMessage(), e);
            }
        }).start();
    }

    /**
     * Reconecta apos um intervalo crescente
     */
    @Override
    public void reconnect() {
        // The sleep runs on the shared executor, so it also holds back queued message callbacks.
        if (!socket.connected()) {
            executor.execute(() -> {
                try {
                    Thread.sleep(reconnectTime);
                    // If the user is online, the attempt is skipped but the delay still grows.
                    if (!AppUtils.userOnline()) {
                        connect = true;
                        socket.connect();
                    }

                    // Delays run 1, 2, … 10 seconds; after the 10-second wait the value becomes
                    // 11000, which is over the limit, so it wraps back to 1000.
                    reconnectTime += 1000;
                    if (reconnectTime > 10000) {
                        reconnectTime = 1000;
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            });
        }
    }

    /**
     * Fecha a conexao na Thread atual
     */
    @Override
    public void disconnect() {
        try {
            connect = false;
            socket.disconnect();
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Conecta o socket em uma THREAD
     */
    @Override
    public void connect() {
        Log.d(TAG, "connect");
        try {
            // Does nothing while an attempt is already in progress, while the socket is connected,
            // or while the user is online.
            if(!connect && !socket.connected() && !AppUtils.userOnline()){
                connect = true;
                socket.connect();
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Recebe uma messagem vinda via GCM e trata
     * @param remoteMessage {@link RemoteMessage}
     */
    public void receiveGCM(RemoteMessage remoteMessage) {
        try{
            // A payload with no type key, or with an unknown type, only leads to the connect()
            // call below.
            if (remoteMessage.getData().containsKey("type")) {
                if ("message".equalsIgnoreCase(remoteMessage.getData().get("type"))) {
                   String message = remoteMessage.getData().get("message");
                   // Uses the online connection when the user is online, so any traffic from the
                   // handler goes over the live link.
                   MessageController.getInstance().receive(message, AppUtils.userOnline() ? ConnectionServiceOnline.getInstance() : this);
                } else if("notification".equalsIgnoreCase(remoteMessage.getData().get("type"))) {
                    NotificationChat.showEvalProfileNotification(remoteMessage.getData());
                }
            }

            // Runs after every push; connect() itself refuses when the user is online or an
            // attempt is already running.
            connect();

        }catch (Exception e){
            // Failures are reported to Crashlytics instead of the log.
            Crashlytics.logException(e);
        }
    }

    @Override
    public Socket getSocket(){
        return socket;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }
}
