/*
 * Coordinates chat messages between the local store (MessageDao), the talk list (TalkController),
 * the socket layer and the UI event bus. Incoming JSON from the socket or from sync responses is
 * parsed, flagged as mine by comparing the sender id with the current user id, and routed through
 * received. That method inserts non-duplicates, refreshes the talk's last message, posts EventBus
 * events and, for other people's messages, reports a received or visualized status back. Outgoing
 * messages go through insert, send and publish, which store a serialized Sync row in SyncDao
 * before posting a socket event; syncPendingLocal replays those rows until the server acknowledges
 * them. Audio is uploaded to or downloaded from Firebase Storage or a DownloadManager URL, with
 * started, finished and failed flags announced through update events.
 */
package com.br.tallania.controller;

import android.Manifest;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.br.tallania.ChatActivity;
import com.br.tallania.MainActivity;
import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.dao.MessageDao;
import com.br.tallania.dao.SyncDao;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.Sync;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.type.MessageType;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.entity.type.SyncType;
import com.br.tallania.events.MessageAddedEvent;
import com.br.tallania.events.MessageDeletedEvent;
import com.br.tallania.events.MessageUpdatedEvent;
import com.br.tallania.socket.SocketService;
import com.br.tallania.socket.events.CleanChatSocketEvent;
import com.br.tallania.socket.events.PublishMessageSocketEvent;
import com.br.tallania.task.DownloadManager;
import com.br.tallania.task.UploadAudioMessageV2Task;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.NotificationChat;
import com.br.tallania.util.SerialUtils;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

//se for de outro, notifica e atualiza localmente
//se for meu, atualiza local e atualiza talk controller

//publica para o server
//dependendo do status publica para o server
//atualiza o status localmente
//notifica
public class MessageController {

    /**
     * Single-thread executor used by the audio upload and download completion callbacks, so their
     * database writes and flag changes run one at a time off the listener threads.
     */
    private ExecutorService executor;
    /**
     * Lazily created shared instance; the constructor is private, so getInstance is the only way
     * to obtain one.
     */
    private static MessageController instance;

    private MessageController() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static MessageController getInstance() {
        if (instance == null) {
            instance = new MessageController();
        }
        return instance;
    }

    /**
     * Parses one socket payload into a MessageChat and marks it mine when the sender id matches
     * the current user id, ignoring case. Any exception, including a payload without a sender id,
     * is only logged to Crashlytics and the message is dropped.
     */
    public void receive(String obj) {
        try {
            MessageChat chat = AppUtils.gson().fromJson(obj, MessageChat.class);
            chat.setMine(chat.getIdProfileFrom()
                    .equalsIgnoreCase(UserController.getInstance().getUserId()));
            received(chat);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Only the user's own TEXT messages with non-empty content are inspected; every other message
     * returns false. A message is spam when it contains a link, email or currency marker, has too
     * many digits or is too long, or has a word with a dot followed by another dot or a slash. On
     * spam, show_captcha is set to "true" only if no value is stored yet, so an existing setting
     * is never overwritten.
     */
    public boolean checkSpam(MessageChat message) {
        boolean spam = false;
        try {
            if (message.isMine() && message.getType().equals(MessageType.TEXT)
                    && !AppUtils.isEmpty(message.getMessage())) {
                String m = message.getMessage().toLowerCase();
                // Messages of four characters or fewer are never flagged, whatever they contain.
                if (m.length() > 4) {
                    boolean url = false;
                    if (m.contains("http") || m.contains("::/") || m.contains("\\:\\:\\/")
                            || m.contains("www.") || m.contains("www\\.")
                            || m.contains("@") || m.contains("\\@")
                            || (m.contains(".") && m.contains("/"))
                            || (m.contains("\\.") && m.contains("\\/"))
                            || m.contains("$") || m.contains("€") || m.contains("\\$")
                            || m.contains("\\€")) {
                        url = true;
                    }
                    // The else branch below flags spam when a marker was found, when
                    // AppUtils.countNumbers reports 8 or more, or when the text is 90 characters
                    // or longer. Only short, plain messages reach the per-word scan.
                    if (!url && (AppUtils.countNumbers(m) < 8) && (m.length() < 90)) {
                        String[] partes = m.split(" ");
                        boolean sp = false;
                        // Each space-separated word longer than three characters is checked.
                        // Example: "visit a.b.c" passes the marker test because it has no slash,
                        // but the word "a.b.c" has its first dot at 1 and another at 3, so sp
                        // becomes true.
                        for (String parte : partes) {
                            if (parte.length() > 3) {
                                int ponto = parte.indexOf(".");
                                if (ponto > -1) {
                                    // Despite its name, barra looks for a second dot after the
                                    // first, while bb looks for a slash from the first dot onward;
                                    // either one is enough to flag the word.
                                    int barra = parte.indexOf(".", ponto + 1);
                                    int bb = parte.indexOf("/", ponto);
                                    if (barra > -1 || bb > -1) {
                                        sp = true;
                                        break;
                                    }
                                } else {
                                    // Reached only when the word has no plain dot. It repeats the
                                    // same test on the literal two-character sequences
                                    // backslash-dot and backslash-slash.
                                    ponto = parte.indexOf("\\.");
                                    if (ponto > -1) {
                                        int barra = parte.indexOf("\\.", ponto + 1);
                                        int bb = parte.indexOf("\\/", ponto);
                                        if (barra > -1 || bb > -1) {
                                            sp = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        spam = sp;
                    } else {
                        spam = true;
                    }
                }
            }
            if (spam) {
                String showCaptcha = ConfigController.getInstance().getConfig("show_captcha");
                if(AppUtils.isEmpty(showCaptcha)){
                    ConfigController.getInstance().insert("show_captcha", "true");
                }
            }
        } catch (Exception e) {
            // On an exception, the method returns whatever spam held at that point, and the
            // captcha flag may not have been set.
            Log.e("Messages", "Error count spam", e);
            Crashlytics.logException(e);
        }
        return spam;
    }

    /**
     * Replays every stored MESSAGE and MESSAGE_UI Sync row over the socket, emitting each row's
     * stored event name with its stored value. Each emit is queued as its own executor task, so an
     * exception on one row does not stop the others. Rows are deleted only from the
     * acknowledgement callback, so unacknowledged rows stay in SyncDao and are retried on the next
     * call.
     */
    public void syncPendingLocal(SocketService service) {
        try {
            service.getExecutor().execute(() -> {
                try {
                    final List<Sync> syncs = SyncDao.getInstance().load(SyncType.MESSAGE, SyncType.MESSAGE_UI);
                    for (final Sync sync : syncs) {
                        service.getExecutor().execute(() -> {
                            try {
                                service.getSocket().emit(sync.getEmit(), new String[]{sync.getValue()},
                                        objects -> service.getExecutor().execute(() -> {
                                            try {
                                                // The acknowledgement payload is passed to SyncDao
                                                // together with the row, and the row is removed
                                                // before any local follow-up.
                                                SyncDao.getInstance().delete(sync, objects);
                                                // Only MESSAGE_UI rows carry a serialized message;
                                                // MESSAGE rows such as "clean talk" need no local
                                                // follow-up. Own messages are raised to SENT and fed
                                                // back through received, which updates the stored
                                                // status of the existing row.
                                                if (sync.getType().equals(SyncType.MESSAGE_UI)) {
                                                    MessageChat message = AppUtils.gson().fromJson(sync.getValue(), MessageChat.class);
                                                    message.setMine(message.getIdProfileFrom().equalsIgnoreCase(
                                                            UserController.getInstance().getUserId()));
                                                    if (message.isMine()) {
                                                        message.setStatus(StatusType.SENT);
                                                    }
                                                    received(message);
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        });
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Asks the server for pending messages by emitting "sync message" with an empty JSON object.
     * Each String element of the acknowledgement is parsed as a JSON array of MessageChat, and
     * each message is marked mine or not and passed to received on the service executor.
     * Non-string elements are ignored, and a parse failure skips only that element.
     */
    public void sync(SocketService service) {
        try {
            JSONObject payload = new JSONObject();
            service.getSocket().emit("sync message", new String[]{payload.toString()}, objects -> service.getExecutor().execute(() -> {
                for (Object message : objects) {
                    if (message instanceof String) {
                        try {
                            Type type = new TypeToken<ArrayList<MessageChat>>() {
                            }.getType();
                            List<MessageChat> messageChats = AppUtils.gson().fromJson((String) message, type);
                            for (MessageChat msg : messageChats) {
                                msg.setMine(msg.getIdProfileFrom().equalsIgnoreCase(
                                        UserController.getInstance().getUserId()));
                                received(msg);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Central handler for every incoming or replayed message; messages flagged deleted are ignored
     * entirely. Own messages are stored once, and their status is then always written, so a
     * replayed acknowledgement advances the existing row. Other people's messages go through the
     * block check, storage, talk creation, notification and audio download, and then a status
     * receipt.
     */
    private void received(MessageChat message) {
        if (message.isDeleted()) {
            return;
        }

        if (message.isMine()) {

            // The duplicate check keeps replayed syncs from creating second rows; the insert, the
            // last-message update and the added event happen only the first time.
            if (!MessageDao.getInstance().isDuplicated(message)) {
                long id = MessageDao.getInstance().insert(message);
                message.setId(id);
                TalkController.getInstance().updateLastMessage(message, false);
                EventBus.getDefault().post(new MessageAddedEvent(message));
            }

            // This runs for duplicates as well, and it is how a later copy with a higher status
            // updates a row that is already stored.
            MessageDao.getInstance().modifyStatus(message.getIdServer(), message.getIdTalk(), message.getStatus());
            EventBus.getDefault().post(new MessageUpdatedEvent(message));

            TalkChat talkChat = TalkController.getInstance().getTalk(message.getIdTalk());
            if (talkChat != null) {
                MessageChat last = talkChat.getLastMessage();
                if (last != null && !AppUtils.isEmpty(last.getIdServer())
                        && last.getIdServer().equalsIgnoreCase(message.getIdServer())) {
                    // The talk summary only moves forward: if the stored last message has status
                    // value 2 and the incoming copy has 1, it is left untouched, while 2 or higher
                    // is copied and saved.
                    if (last.getStatus().getValue() <= message.getStatus().getValue()) {
                        last.setStatus(message.getStatus());
                        TalkController.getInstance().updateLastMessage(last, false);
                    }
                }
            }
            EventBus.getDefault().post(new MessageUpdatedEvent(message));
        } else {
            // This return happens before the try block, so messages from a blocked sender are
            // neither stored nor answered with a receipt.
            if (BlockProfileController.getInstance().verifyBlocked(message.getIdProfileFrom())) {
                return;
            }
            try {
                if (!MessageDao.getInstance().isDuplicated(message)) {
                    long id = MessageDao.getInstance().insert(message);
                    message.setId(id);

                    boolean notify = false;
                    // talkingTo holds only when the open chat screen shows this talk and the user
                    // is online. A notification is wanted only when the user is not looking at the
                    // talk and the message status is SENT or SEND.
                    boolean talkingTo = ChatActivity.CHAT_OPENED_ID.equals(message.getIdTalk()) && AppUtils.userOnline();
                    if (!talkingTo && (message.getStatus().equals(StatusType.SENT) || message.getStatus().equals(StatusType.SEND))) {
                        notify = true;
                    }
                    // When no local talk exists for this id, a placeholder talk is stored and
                    // joined. It has a fixed age, gender "M", empty images and the anonymous nick,
                    // and this message as its last one, so the message has a talk to appear under.
                    if (!TalkController.getInstance().talkingTo(message.getIdTalk())) {
                        TalkChat talkChat = new TalkChat();
                        talkChat.setAge(18L);
                        talkChat.setFavorite(false);
                        talkChat.setGender("M");
                        talkChat.setIdServer(message.getIdTalk());
                        talkChat.setIdProfile(message.getIdProfileFrom());
                        talkChat.setImageProfileThumb("");
                        talkChat.setImageProfile("");
                        talkChat.setNick(MyApplication.getAppContext().getResources().getString(R.string.anonymous));
                        talkChat.setLastUpdate(message.getUpdated());
                        talkChat.setLastMessageId(message.getId());
                        talkChat.setLastMessage(message);
                        TalkController.getInstance().insert(talkChat);
                        TalkController.getInstance().joinTalk(talkChat);
                    }
                    TalkController.getInstance().updateLastMessage(message, notify);
                    EventBus.getDefault().post(new MessageAddedEvent(message));
                    // The system notification is shown only when MainActivity is not running;
                    // otherwise only updateLastMessage receives the notify flag.
                    if (notify && !MainActivity.running) {
                        NotificationChat.showMessageNotification();
                    }

                    // An audio message starts its download only when both storage permissions are
                    // granted. Without them it is marked finished and SENT with no local file, so
                    // the UI stops showing progress.
                    if (message.getType().equals(MessageType.AUDIO)) {
                        if (EasyPermissions.hasPermissions(MyApplication.getAppContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            message.setStarted(true);
                            downloadAudio(message);
                        } else {
                            message.setFinished(true);
                            message.setStarted(false);
                            message.setFailed(false);
                            message.setStatus(StatusType.SENT);
                            MessageDao.getInstance().modifyStatus(message.getIdServer(), message.getIdTalk(), StatusType.SENT);
                            EventBus.getDefault().post(new MessageUpdatedEvent(message));
                        }
                    }
                }
            } finally {
                // The finally block sends the receipt even for duplicates or when storing fails,
                // so the sender still learns the message arrived.
                updateReceivedMessage(message);
            }
        }
    }

    /**
     * Delegates directly to the DAO; remaining is passed through unchanged.
     */
    public List<MessageChat> lastUnreadMessages(int remaining) {
        return MessageDao.getInstance().lastUnreadMessages(remaining);
    }

    /**
     * Runs only when the user has local details. The target status is OTHER_VISUALIZED when the
     * user is online and this talk is open, and OTHER_RECEIVED otherwise. The status is replaced
     * unless it already equals the target or is OTHER_VISUALIZED, so a viewed message never falls
     * back to received. The stored status is written on every call, but publish runs only when the
     * status changed. Example: online with the chat open and status SENT gives OTHER_VISUALIZED
     * and one publish; a second call changes nothing and publishes nothing.
     */
    public void updateReceivedMessage(MessageChat message) {
        try {
            if (UserController.getInstance().haveLocalDetail()) {
                boolean update = false;
                if (AppUtils.userOnline()) {
                    StatusType pending = StatusType.OTHER_RECEIVED;
                    if (ChatActivity.CHAT_OPENED_ID.equals(message.getIdTalk())) {
                        pending = StatusType.OTHER_VISUALIZED;
                    }
                    if (!message.getStatus().equals(pending) && !message.getStatus().equals(StatusType.OTHER_VISUALIZED)) {
                        message.setStatus(pending);
                        update = true;
                    }
                } else {
                    StatusType pending = StatusType.OTHER_RECEIVED;
                    if (!message.getStatus().equals(StatusType.OTHER_VISUALIZED) && !message.getStatus().equals(pending)) {
                        message.setStatus(pending);
                        update = true;
                    }
                }
                MessageDao.getInstance().modifyStatus(message.getIdServer(), message.getIdTalk(), message.getStatus());
                if (update) {
                    publish(message);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Routes the message to the other party: idProfile for own messages, and the original sender
     * for received ones, so receipts go back to their author. It stamps the current time, sets
     * pendingBy to the talk's profile id when the talk is known, and stores a MESSAGE_UI Sync with
     * a random id and the "send message" emit. The row is stored before the socket event is
     * posted, and it stays until syncPendingLocal deletes it on acknowledgement.
     */
    private void publish(MessageChat message) {
        try {
            String to = message.getIdProfile();
            if (!message.isMine()) {
                to = message.getIdProfileFrom();
            }

            message.setUpdated(new Date());

            TalkChat talkChat = TalkController.getInstance().getTalk(message.getIdTalk());
            if (talkChat != null) {
                message.setPendingBy(new String[]{talkChat.getIdProfile()});
            }
            message.setSendTo(to);
            //sync no banco
            Sync sync = new Sync();
            sync.setType(SyncType.MESSAGE_UI);
            sync.setIdServer(UUID.randomUUID().toString());
            sync.setValue(AppUtils.gson().toJson(message));
            sync.setEmit("send message");

            SyncDao.getInstance().insert(sync);

            EventBus.getDefault().post(new PublishMessageSocketEvent(sync));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Prepares an audio message for upload: status SEND, ids taken from the talk and the current
     * user, and the started flag set. A message without a positive id is new, gets a random server
     * id and is inserted, which announces an added event; otherwise only an update event is
     * posted. The upload path is chosen by the new_upload_file config: "true" delegates to
     * UploadAudioMessageV2Task, and any other value uploads to Firebase Storage under
     * audios/idProfile/idServer.
     */
    public void sendAudio(MessageChat chat, TalkChat talkChat) throws Exception {
        chat.setStatus(StatusType.SEND);
        chat.setIdProfile(talkChat.getIdProfile());
        chat.setIdProfileFrom(UserController.getInstance().getUserId());
        chat.setIdTalk(talkChat.getIdServer());
        chat.setFinished(false);
        chat.setStarted(true);
        chat.setFailed(false);
        if (chat.getId() <= 0) {
            chat.setIdServer(UUID.randomUUID().toString());
            long id = MessageDao.getInstance().insert(chat);
            chat.setId(id);

            EventBus.getDefault().post(new MessageAddedEvent(chat));
        } else {
            EventBus.getDefault().post(new MessageUpdatedEvent(chat));
        }
        if ("true".equals(ConfigController.getInstance().getConfig("new_upload_file"))) {
            UploadAudioMessageV2Task.doUpload(talkChat, chat);
        } else {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef = storage.getReference();
            StorageReference audiosRef = storageRef.child("audios");
            StorageReference profileRef = audiosRef.child(chat.getIdProfile());
            StorageReference fileRef = profileRef.child(chat.getIdServer());

            // The local file at chat.getUrl() is exposed through the app's FileProvider, whose
            // authority is the package name plus ".fileprovider".
            UploadTask uploadTask = fileRef.putFile(FileProvider.getUriForFile(MyApplication.getAppContext(),
                    MyApplication.getAppContext().getPackageName() + ".fileprovider", new File(chat.getUrl())));

            // Register observers to listen for when the upload is done or if it fails
            uploadTask.addOnSuccessListener(taskSnapshot -> taskSnapshot.getStorage().getDownloadUrl().addOnCompleteListener(task -> {
                // After upload, the download URL is fetched and the rest runs on the controller
                // executor. The local message keeps its local file path, while a clone carrying
                // the remote URL and byte size is what send publishes.
                executor.execute(() -> {
                    try {
                        chat.setFinished(true);
                        chat.setStarted(false);
                        chat.setFailed(false);

                        MessageChat clone = SerialUtils.cloneObject(chat);
                        clone.setSize(taskSnapshot.getMetadata().getSizeBytes());
                        clone.setUrl(task.getResult().toString());

                        send(clone, talkChat);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        chat.setFinished(false);
                        chat.setStarted(false);
                        chat.setFailed(true);
                        EventBus.getDefault().post(new MessageUpdatedEvent(chat));
                    }
                });
            }));
            // On upload failure, the message is flagged failed with started and finished cleared,
            // and an update event lets the UI show the error.
            uploadTask.addOnFailureListener(exception -> {
                Crashlytics.logException(exception);
                chat.setFinished(false);
                chat.setStarted(false);
                chat.setFailed(true);
                EventBus.getDefault().post(new MessageUpdatedEvent(chat));
            });
        }
    }

    /**
     * Announces that the download has started, then makes sure the external "audios" directory
     * exists. URLs without "firebase" are fetched with DownloadManager into a .3gp file; others go
     * through Firebase Storage. On success, the message becomes SENT, its url is replaced by the
     * local absolute path, and modifyPath stores that path. Any failure flags the message failed
     * and posts an update.
     */
    public void downloadAudio(MessageChat message) {
        try {
            message.setFinished(false);
            message.setStarted(true);
            message.setFailed(false);
            EventBus.getDefault().post(new MessageUpdatedEvent(message));

            File audioDirect = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "audios");
            if (!audioDirect.exists()) {
                audioDirect.mkdirs();
            }

            if (!message.getUrl().contains("firebase")) {
                // The start and progress callbacks are empty; only error and completion change the
                // message.
                DownloadManager.download(message.getUrl(), audioDirect.getPath(), ".3gp", new DownloadManager.Callback() {
                    @Override
                    public void onDownloadStarted(long contentLength) {

                    }

                    @Override
                    public void onDownloadProgress(long progress) {

                    }

                    @Override
                    public void onDownloadError(Exception error) {
                        message.setFinished(false);
                        message.setStarted(false);
                        message.setFailed(true);
                        EventBus.getDefault().post(new MessageUpdatedEvent(message));
                    }

                    @Override
                    public void onDownloadComplete(File destinyFile) {
                        // Completion work runs on the controller executor rather than on the
                        // download callback thread.
                        executor.execute(() -> {
                            try {
                                message.setStatus(StatusType.SENT);
                                MessageDao.getInstance().modifyStatus(message.getIdServer(), message.getIdTalk(), StatusType.SENT);
                                message.setUrl(destinyFile.getAbsolutePath());
                                message.setFinished(true);
                                message.setStarted(false);
                                message.setFailed(false);
                                MessageDao.getInstance().modifyPath(message);
                                EventBus.getDefault().post(new MessageUpdatedEvent(message));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                message.setFinished(false);
                                message.setStarted(false);
                                message.setFailed(true);
                                EventBus.getDefault().post(new MessageUpdatedEvent(message));
                            }
                        });
                    }
                });
            } else {
                FirebaseStorage storage = FirebaseStorage.getInstance();
                StorageReference httpsReference = storage.getReferenceFromUrl(message.getUrl());

                // The local file is named after the storage object, so the same remote audio
                // always maps to the same local file.
                File destinyFile = new File(audioDirect, httpsReference.getName());

                // An existing file is reused unless it is under 100 bytes; a 0-byte leftover from
                // an earlier attempt is downloaded again.
                if(!destinyFile.exists() || destinyFile.length() < 100) {
                    FileDownloadTask downloadTask = httpsReference.getFile(destinyFile);
                    downloadTask.addOnSuccessListener(task -> executor.execute(() -> {
                        try {
                            message.setStatus(StatusType.SENT);
                            MessageDao.getInstance().modifyStatus(message.getIdServer(), message.getIdTalk(), StatusType.SENT);
                            message.setUrl(destinyFile.getAbsolutePath());
                            message.setFinished(true);
                            message.setStarted(false);
                            message.setFailed(false);
                            MessageDao.getInstance().modifyPath(message);
                            EventBus.getDefault().post(new MessageUpdatedEvent(message));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            message.setFinished(false);
                            message.setStarted(false);
                            message.setFailed(true);
                            EventBus.getDefault().post(new MessageUpdatedEvent(message));
                        }
                    }));
                    downloadTask.addOnFailureListener(exception -> {
                        Crashlytics.logException(exception);
                        message.setFinished(false);
                        message.setStarted(false);
                        message.setFailed(true);
                        EventBus.getDefault().post(new MessageUpdatedEvent(message));
                    });
                } else {
                    // Reusing the file performs the same state changes as a successful download,
                    // synchronously on the calling thread.
                    message.setStatus(StatusType.SENT);
                    MessageDao.getInstance().modifyStatus(message.getIdServer(), message.getIdTalk(), StatusType.SENT);
                    message.setUrl(destinyFile.getAbsolutePath());
                    message.setFinished(true);
                    message.setStarted(false);
                    message.setFailed(false);
                    MessageDao.getInstance().modifyPath(message);
                    EventBus.getDefault().post(new MessageUpdatedEvent(message));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Generates a random server id only when none is set, so an id chosen by the caller is kept.
     * Sender, recipient and talk come from the current user and talkChat. Only TEXT messages are
     * published here; other types are stored and announced, and sendAudio publishes audio after
     * its upload. Publishing happens before the added event is posted, and the returned value is
     * the row id assigned by the DAO.
     */
    public long insert(MessageChat message, TalkChat talkChat) {
        if (AppUtils.isEmpty(message.getIdServer())) {
            message.setIdServer(UUID.randomUUID().toString());
        }
        message.setIdProfile(talkChat.getIdProfile());
        message.setIdProfileFrom(UserController.getInstance().getUserId());

        message.setIdTalk(talkChat.getIdServer());

        long id = MessageDao.getInstance().insert(message);
        message.setId(id);

        if (message.getType().equals(MessageType.TEXT)) {
            send(message, talkChat);
        }
        EventBus.getDefault().post(new MessageAddedEvent(message));
        return message.getId();
    }

    /**
     * Makes sure the talk exists locally: a talk not yet known is stored with this message as its
     * last one, and a known talk just gets its last message updated. The talk id and current
     * sender are then set before publishing, so even a cloned message goes out with the right ids.
     * Errors are logged and the message stays unpublished.
     */
    public void send(MessageChat message, TalkChat talkChat) {
        try {
            if (!TalkController.getInstance().talkingTo(message.getIdTalk())) {
                talkChat.setLastMessageId(message.getId());
                talkChat.setLastMessage(message);
                TalkController.getInstance().insert(talkChat);
            } else {
                TalkController.getInstance().updateLastMessage(message, false);
            }
            message.setIdTalk(talkChat.getIdServer());
            message.setIdProfileFrom(UserController.getInstance().getUserId());
            publish(message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the "clean talk" payload with the current user as "fr" and the talk id as "it". It is
     * stored as a MESSAGE Sync before the socket event is posted, so the request can be replayed
     * without being fed back through received. The local messages and the talk's last message are
     * removed right away, without waiting for the server.
     */
    public void cleanChat(String idTalkChat) {
        try {
            JSONObject json = new JSONObject();
            json.put("fr", UserController.getInstance().getUserId());
            json.put("it", idTalkChat);

            //sync no banco
            Sync sync = new Sync();
            sync.setValue(json.toString());
            sync.setIdServer(UUID.randomUUID().toString());
            sync.setType(SyncType.MESSAGE);
            sync.setEmit("clean talk");

            SyncDao.getInstance().insert(sync);

            EventBus.getDefault().post(new CleanChatSocketEvent(sync));

            MessageDao.getInstance().clean(idTalkChat);
            TalkController.getInstance().removeLastMessage(idTalkChat);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Removes the local media file of IMAGE and AUDIO messages through the MediaStore. URLs that
     * are empty or contain "http" are skipped, so remote files are never touched. For images,
     * SecurityException and IllegalArgumentException are only logged locally, while other
     * exceptions also go to Crashlytics.
     */
    private void deleteImage(MessageChat message) {
        if (message.getType().equals(MessageType.IMAGE)) {
            if (!AppUtils.isEmpty(message.getUrl()) && !message.getUrl().contains("http")) {
                try {
                    AppUtils.deleteFileFromMediaStore(MyApplication.getAppContext().getContentResolver(), new File(message.getUrl()));
                } catch (SecurityException e) {
                    Log.e("delete", "falha ao apagar image", e);
                } catch (IllegalArgumentException e) {
                    Log.e("delete", "falha ao apagar image", e);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Log.e("delete", "falha ao apagar image", e);
                }
            }
        } else if (message.getType().equals(MessageType.AUDIO)) {
            if (!AppUtils.isEmpty(message.getUrl()) && !message.getUrl().contains("http")) {
                try {
                    AppUtils.deleteFileFromMediaStore(MyApplication.getAppContext().getContentResolver(), new File(message.getUrl()));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Log.e("delete", "falha ao apagar audio", e);
                }
            }
        }
    }

    /**
     * Each message row is deleted by id and talk, then its file is removed and a deleted event is
     * posted. The try block surrounds the whole loop, so an exception stops the remaining messages
     * from being processed.
     */
    public void delete(MessageChat... messages) {
        try {
            for (MessageChat message : messages) {
                MessageDao.getInstance().delete(message.getId(), message.getIdTalk());
                deleteImage(message);
                EventBus.getDefault().post(new MessageDeletedEvent(message));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public List<MessageChat> list(String idTalk) {
        return MessageDao.getInstance().list(idTalk);
    }

    /**
     * Returns true only when the talk has at least one message not sent by the user, meaning the
     * other side has written. An empty talk or any error returns false.
     */
    public boolean canSendImage(String idChatTalk) {
        try {
            List<MessageChat> messageChatList = list(idChatTalk);
            for (MessageChat chat : messageChatList) {
                if (!chat.isMine()) {
                    return true;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return false;
    }

    /**
     * Persists the message's current path through the DAO; failures are only logged.
     */
    public void updateImageDetails(MessageChat message) {
        try {
            MessageDao.getInstance().modifyPath(message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
