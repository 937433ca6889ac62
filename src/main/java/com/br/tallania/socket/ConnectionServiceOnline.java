/*
 * Keeps the one Socket.IO connection used while the user is online in the chat. On connect it
 * checks that the user really is online, syncs configuration, and then, unless an update is
 * required, starts the presence timer and runs pending-data pushes, remote syncs and
 * resubscriptions in a fixed order. Server events are cast to String and sent to the matching
 * controller on a single-thread executor. A disconnect stops the presence timer and typing
 * indicators and schedules a retry with a backoff of 1 to 6 seconds, except on an emulator. While
 * the user stays online, the presence timer sends presence every four minutes.
 */
package com.br.tallania.socket;

import android.util.Log;

import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.MessageController;
import com.br.tallania.controller.PresenceController;
import com.br.tallania.controller.TalkController;
import com.br.tallania.controller.TypingController;
import com.br.tallania.controller.UserController;
import com.br.tallania.task.UploadImageProfileV2Task;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.AppUtils;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Responsavel por realizar o evento de conexão socket.
 */
public class ConnectionServiceOnline implements ConnectionInterface{

    private static final String TAG = "ConnectionServiceOnline";
    // OBJECT
    private static ConnectionServiceOnline instance;
    private Socket socket;
    /**
     * Null whenever no presence loop is running; it is read and written only inside the
     * synchronized start and stop methods.
     */
    private Timer timer;

    // EXECUTOR PARA CADA SOCKET PEDIR CONEXAO
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private boolean connect = false;
    /**
     * Delay in milliseconds before the next reconnect attempt; each successful connect resets it
     * to 1000.
     */
    private long reconnectTime = 1000;

    /**
     * CONSTRUCTOR INIT
     */
    private ConnectionServiceOnline() {
        try {
            IO.Options options = new IO.Options();
            options.reconnection = false;
            options.timeout = 30000;
            options.timestampParam = "utc";
            options.timestampRequests = true;
            options.path = "/chat";
            // Unlike the background connection, there is no offline marker in the query.
            options.query = "uid=" + UserController.getInstance().getUserId();
            socket = IO.socket(AppConstants.URL_SOCKET, options);

            // CALLBACKS NAO ALTERAR NADA
            socket.on(Socket.EVENT_CONNECT, args -> executor.execute(() -> {
                try {
                    reconnectTime = 1000;
                    if(!AppUtils.userOnline()){
                        // CONEXÃO ERRADA DEIXAR OFFLINE O ONLINE EH QUEM VAI CONECTAR
                        Log.d(TAG, "User not online, disconnecting!!!");
                        // When the user is not online the offline service owns the link, so this
                        // connection is closed right away.
                        disconnect();
                    }else{
                        // Configuration is synced before the update check runs, so it happens even
                        // when an update is pending.
                        ConfigController.getInstance().sync();
                        // nao sincronizar caso precise de upade
                        if(!ConfigController.getInstance().needUpdate()){
                            // SE ESTIVER ATUALIZACAO PENDENTE NAO FAZER O SYNC
                            startTimerPresence();
                            // Local changes to users, messages and talks are pushed before remote
                            // users and messages are pulled. After that, profile and presence
                            // subscriptions are renewed on every connect.
                            UserController.getInstance().syncPendingLocal();
                            MessageController.getInstance().syncPendingLocal(this);
                            TalkController.getInstance().syncPendingLocal();
                            UserController.getInstance().sync();
                            MessageController.getInstance().sync(this);
                            UserController.getInstance().reSubscribeProfiles();
                            PresenceController.getInstance().reSubscribePresence();
                            // A string comparison is used, so a missing config value counts as
                            // turned off.
                            if("true".equals(ConfigController.getInstance().getConfig("new_upload_profile"))){
                                UploadImageProfileV2Task.doUpload();
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            })).on("connecting", args -> {
                connect = true;
            }).on("presence", args -> executor.execute(() -> {
                for (Object aArg : args) {
                    PresenceController.getInstance().receivePresence((String) aArg);
                }
            })).on("message", args -> executor.execute(() -> {
                for (Object aArg : args) {
                    MessageController.getInstance().receive((String) aArg, this);
                }
            })).on("typing", args -> executor.execute(() -> {
                for (Object aArg : args) {
                    TypingController.getInstance().receive((String) aArg);
                }
            })).on("update profile", args -> executor.execute(() -> {
                for (Object aArg : args) {
                    UserController.getInstance().receive((String) aArg);
                }
            })).on("user", args -> executor.execute(() -> {
                for (Object aArg : args) {
                    UserController.getInstance().receiveProfileListener((String) aArg);
                }
            })).on("configs", args -> executor.execute(() -> {
                for (Object aArg : args) {
                    ConfigController.getInstance().receive((String) aArg);
                }
            })).on(Socket.EVENT_DISCONNECT, args -> {
                Log.d(TAG, "EVENT_DISCONNECT");
                // Stops presence and clears typing indicators before retrying, so no stale state
                // is left while the link is down.
                stopTimerPresence();
                TypingController.getInstance().stopAllTyping();
                connect = false;
                reconnect();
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
     * @return {@link ConnectionServiceOnline}
     */
    public static ConnectionServiceOnline getInstance() {
        if (instance == null) {
            instance = new ConnectionServiceOnline();
        }
        return instance;
    }

    /**
     * Reconecta apos um intervalo crescente
     */
    @Override
    public void reconnect() {
        // On an emulator no retry is ever scheduled, so after a drop the link stays down until
        // connect() is called.
        if(!ConfigController.getInstance().isEmulator()) {
            if (!socket.connected()) {
                executor.execute(() -> {
                    try {
                        Thread.sleep(reconnectTime);
                        // If the user has gone offline, the attempt is skipped but the delay still
                        // grows.
                        if (AppUtils.userOnline()) {
                            connect = true;
                            socket.connect();
                        }

                        // Delays run 1 to 6 seconds; after the 6000 ms wait the value becomes
                        // 7000, which is over the limit, so it wraps back to 1000.
                        reconnectTime += 1000;
                        if (reconnectTime > 6000) {
                            reconnectTime = 1000;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                });
            }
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
        try {
            // Unlike the offline connect(), there is no online check here; the connect callback
            // closes the link if the user is not online.
            if(!connect && !socket.connected()){
                connect = true;
                socket.connect();
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Timer task that sends presence while the user is online, and cancels its own timer once the
     * user is offline.
     */
    class PresenceTask extends TimerTask{
        @Override
        public void run() {
            try {
                if(AppUtils.userOnline()) {
                    PresenceController.getInstance().sendPresence();
                }else{
                    stopTimerPresence();
                }
            }
            catch (Exception e){
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * The null check sits inside a synchronized method, so repeated connects reuse the running
     * timer instead of stacking new ones.
     */
    private synchronized void startTimerPresence(){
        try {
            if(timer == null) {
                timer = new Timer();
                // The first send comes after 3 seconds, then every 240000 ms; at a fixed rate,
                // late runs are caught up.
                timer.scheduleAtFixedRate(new PresenceTask(), 3000 , 4 * 60 * 1000 );
            }
        }catch (Exception e){
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private synchronized void stopTimerPresence(){
        try {
            if(timer != null) {
                // Cancels the timer and clears the field, so the next startTimerPresence creates a
                // fresh timer.
                timer.purge();
                timer.cancel();
                timer = null;
            }
        }catch (Exception e){
            Log.e(TAG, e.getMessage(), e);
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
