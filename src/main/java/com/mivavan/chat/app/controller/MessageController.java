/*
 * Coordinates chat messages between the local message store, the talk list, the UI events and the
 * socket layer. Outgoing messages get ids and the current user as sender, are saved, and are
 * written as Sync rows before a socket event is raised, so syncPendingLocal can later re-raise
 * whatever rows are still stored. Incoming messages, from receive or from the sync reply, all pass
 * through received. For the user's own messages it updates their status; for others' messages it
 * stores them, announces them, starts media downloads and then acknowledges them through
 * updateReceivedMessage. Most methods log exceptions instead of throwing them.
 */
package com.mivavan.chat.app.controller;

import android.util.Log;

import com.mivavan.chat.app.ChatActivity;
import com.mivavan.chat.app.MainActivity;
import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.dao.MessageDao;
import com.mivavan.chat.app.dao.SyncDao;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.Sync;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.type.MessageType;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.entity.type.SyncType;
import com.mivavan.chat.app.events.ConfirmReceivedEvent;
import com.mivavan.chat.app.events.MessageAddedEvent;
import com.mivavan.chat.app.events.MessageDeletedEvent;
import com.mivavan.chat.app.events.MessageUpdatedStatusEvent;
import com.mivavan.chat.app.socket.SocketOnlineSingleton;
import com.mivavan.chat.app.socket.events.CleanChatSocketEvent;
import com.mivavan.chat.app.socket.events.PublishMessageSocketEvent;
import com.mivavan.chat.app.task.DownloadAudioTask;
import com.mivavan.chat.app.task.DownloadGifsTask;
import com.mivavan.chat.app.task.DownloadImagesTask;
import com.mivavan.chat.app.task.UploadAudioTask;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.NotificationChat;
import com.mivavan.chat.app.util.SingletonExecutor;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import c.c.c.b.a_2;
import org.greenrobot.eventbus.e_2;
import org.json.JSONObject;

import pub.devrel.easypermissions.d_2;

public class MessageController {

    private static final String TAG = "MessageController";

    /**
     * Private so the only instance is the one built by Loader.
     */
    private MessageController() {
    }

    /**
     * Removes the local full-size file and the thumbnail of a message; values starting with "http"
     * are remote and empty values are skipped. Each file has its own try, so a failure on the
     * image still lets the thumbnail be removed.
     */
    private void deleteImage(MessageChat message) {
        if (!AppUtils.isEmpty(message.getUrl()) && !message.getUrl().startsWith("http")) {
            try {
                AppUtils.deleteFileFromMediaStore(MyApplication.getInstance().getApplicationContext().getContentResolver(), new File(message.getUrl()));
            } catch (Exception e) {
                Log.e("delete", "falha ao apagar image", e);
            }
        }
        if (!AppUtils.isEmpty(message.getUrlThumb()) && !message.getUrlThumb().startsWith("http")) {
            try {
                AppUtils.deleteFileFromMediaStore(MyApplication.getInstance().getApplicationContext().getContentResolver(), new File(message.getUrlThumb()));
            } catch (Exception e) {
                Log.e("delete", "falha ao apagar image", e);
            }
        }
    }

    /**
     * Holder class: INSTANCE is created when Loader is first initialised, which the JVM does
     * lazily and only once, on the first getInstance call.
     */
    private static class Loader {
        static volatile MessageController INSTANCE = new MessageController();
    }

    public static MessageController getInstance() {
        return MessageController.Loader.INSTANCE;
    }

    /**
     * Keeps an existing server id, so a message that is prepared again keeps the same identity;
     * only an empty one gets a fresh msgUid. Recipient comes from the talk, sender is always the
     * current user.
     */
    private void prepareMessage(MessageChat message, TalkChat talk) {
        if (AppUtils.isEmpty(message.getIdServer())) {
            message.setIdServer(AppUtils.msgUid());
        }
        message.setIdProfile(talk.getIdProfile());
        message.setIdProfileFrom(UserController.getInstance().getUserId());
        message.setIdTalk(talk.getIdServer());
    }

    private void publish(MessageChat message) {
        try {
            // sendTo is always the other party: for an own message it is the recipient, and for a
            // received message being acknowledged it is the original sender.
            String sendTo = message.isMine() ? message.getIdProfile() : message.getIdProfileFrom();
            // Set before the message is converted, so the stored payload carries the new update
            // time.
            message.setUpdated(new Date());
            message.setSendTo(sendTo);

            Sync syncRequest = new Sync();
            syncRequest.setType(SyncType.SEND_MESSAGE);
            syncRequest.setValue(AppUtils.gson().a(message));
            syncRequest.setEmit("send message");
            // The Sync row is stored before the socket event is raised; this stored row is what
            // syncPendingLocal reloads and raises again.
            SyncDao.getInstance().insert(syncRequest);

            e_2.a().a(new PublishMessageSocketEvent(syncRequest));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private void received(MessageChat message) {
        try {

            // Messages where the current user is neither sender nor recipient are ignored.
            if (message.getIdProfileFrom().equals(UserController.getInstance().getUserId()) || message.getIdProfile().equals(UserController.getInstance().getUserId())) {

                // Deleted messages are dropped before any store, talk or event update.
                if (message.isDeleted()) {
                    return;
                }

                if (message.isMine()) {
                    // With read receipts turned off, a visualized status is lowered to received.
                    // Boolean.valueOf gives true only for "true" in any case, so any other stored
                    // value counts as off.
                    if (StatusType.OTHER_VISUALIZED.equals(message.getStatus()) && !Boolean.valueOf(ConfigController.getInstance().getConfigOrDefault("read_receipts", "true"))) {
                        message.setStatus(StatusType.OTHER_RECEIVED);
                    }
                    if (StatusType.OTHER_VISUALIZED.equals(message.getStatus()) || StatusType.OTHER_RECEIVED.equals(message.getStatus())) {
                        // Only received or visualized statuses raise ConfirmReceivedEvent; other
                        // statuses just update the store.
                        e_2.a().a(new ConfirmReceivedEvent(message));
                    }
                    // A non-text own message that reaches this point has its transfer flags set to
                    // finished, so the UI no longer shows it as in progress or failed.
                    if (!message.getType().equals(MessageType.TEXT)) {
                        message.setFinished(true);
                        message.setStarted(false);
                        message.setFailed(false);
                    }
                    // modifyStatus returns the messages it changed; each one gets its own
                    // MessageUpdatedStatusEvent below.
                    MessageChat[] updated = MessageDao.getInstance().modifyStatus(message.getStatus(), message);

                    TalkChat talk = TalkController.getInstance().getTalk(message.getIdTalk());
                    // The talk preview is updated only when it shows this same message and the new
                    // status value is not lower. Example: stored value 2 and incoming 3 updates
                    // it; incoming 1 leaves it unchanged, so statuses arriving out of order cannot
                    // move the preview backwards.
                    if (talk != null && talk.getLastMessage() != null && AppUtils.equalsStr(talk.getLastMessage().getIdServer(), message.getIdServer())) {
                        MessageChat lastMessage = talk.getLastMessage();
                        if (lastMessage.getStatus().getValue() <= message.getStatus().getValue()) {
                            lastMessage.setStatus(message.getStatus());
                            TalkController.getInstance().updateLastMessage(lastMessage, false);
                        }
                    }

                    for (MessageChat update : updated) {
                        e_2.a().a(new MessageUpdatedStatusEvent(update));
                    }

                } else {
                    // Messages from blocked profiles return here, before the try, so the finally
                    // block does not run and they are never acknowledged.
                    if (BlockProfileController.getInstance().verifyBlocked(message.getIdProfileFrom())) {
                        return;
                    }
                    try {
                        // When canInsert refuses, nothing is stored or announced, but the finally
                        // block still runs updateReceivedMessage.
                        if (!MessageDao.getInstance().canInsert(message)) {
                            return;
                        }
                        long id = MessageDao.getInstance().insert(message);
                        message.setId(id);
                        // Notify only when the message belongs to another chat or the app is not
                        // running, and its status is SENT or SEND. Example: the chat is open, the
                        // app is running and the status is SENT, so the first part is false and no
                        // notification is sent.
                        boolean sendNotification = (!ChatActivity.CHAT_OPENED_ID.equals(message.getIdTalk()) || !MyApplication.isRunning()) && (message.getStatus().equals(StatusType.SENT) || message.getStatus().equals(StatusType.SEND));
                        TalkController.getInstance().updateLastMessage(message, sendNotification);

                        if (sendNotification) {
                            // The system notification is shown only when MainActivity is not
                            // running; the flag still reaches updateLastMessage either way.
                            if (!MainActivity.isRunning()) {
                                NotificationChat.showMessageNotification();
                            }
                        }

                        e_2.a().a(new MessageAddedEvent(message));

                        // Audio is always downloaded; images and GIFs only when d_2.a returns true
                        // for the read permissions and the "download_img" setting is true.
                        if (message.getType().equals(MessageType.AUDIO)) {
                            DownloadAudioTask.startDownload(message);
                        } else if (message.getType().equals(MessageType.IMAGE)) {
                            if (d_2.a(MyApplication.getInstance().getApplicationContext(), AppUtils.getReadPermissions())) {
                                if (Boolean.valueOf(ConfigController.getInstance().getConfigOrDefault("download_img", "true"))) {
                                    DownloadImagesTask.startDownload(message);
                                }
                            }
                        } else {
                            if (message.getType().equals(MessageType.GIF)) {
                                if (d_2.a(MyApplication.getInstance().getApplicationContext(), AppUtils.getReadPermissions())) {
                                    if (Boolean.valueOf(ConfigController.getInstance().getConfigOrDefault("download_img", "true"))) {
                                        DownloadGifsTask.startDownload(message);
                                    }
                                }
                            }
                        }
                    } finally {
                        // Runs whether insertion succeeds, returns early or throws; any exception
                        // then reaches the outer catch after the acknowledgement attempt.
                        updateReceivedMessage(message);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }

    }

    /**
     * Stores and announces a CLEAN_TALK request with the user id under "fr" and the talk id under
     * "it", then clears the local messages and the talk's last message. The Sync row is written
     * first, so the request can be raised again by syncPendingLocal even if the local clear fails.
     */
    public void cleanChat(String idTalk) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("fr", UserController.getInstance().getUserId());
            obj.put("it", idTalk);
            Sync syncRequest = new Sync();
            syncRequest.setValue(obj.toString());
            syncRequest.setType(SyncType.CLEAN_TALK);
            syncRequest.setEmit("clean talk");
            SyncDao.getInstance().insert(syncRequest);

            e_2.a().a(new CleanChatSocketEvent(syncRequest));

            MessageDao.getInstance().clean(idTalk);
            TalkController.getInstance().removeLastMessage(idTalk);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public List<MessageChat> lastUnreadMessages(int limit) {
        return MessageDao.getInstance().lastUnreadMessages(limit);
    }

    public List<MessageChat> list(String idTalk) {
        return MessageDao.getInstance().list(idTalk);
    }

    /**
     * Parses one incoming message. Ownership is decided by comparing the sender with the current
     * user while ignoring case, whereas sync compares with equals.
     */
    public void receive(final String argValue) {
        try {
            MessageChat argMessage = AppUtils.gson().a(argValue, MessageChat.class);
            argMessage.setMine(argMessage.getIdProfileFrom().equalsIgnoreCase(UserController.getInstance().getUserId()));
            received(argMessage);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * A new talk is inserted with this message as its last message; an existing talk only has its
     * last message replaced, without notification. The talk id and sender are set on the message
     * before publish sends it.
     */
    public void send(MessageChat message, TalkChat talk) {
        try {
            // insere no chat
            if (TalkController.getInstance().talkNotExist(message.getIdTalk())) {
                talk.setLastMessageId(message.getId());
                talk.setLastMessage(message);
                TalkController.getInstance().insert(talk);
            } else {
                TalkController.getInstance().updateLastMessage(message, false);
            }
            message.setIdTalk(talk.getIdServer());
            message.setIdProfileFrom(UserController.getInstance().getUserId());
            publish(message);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * Marks the audio message as sending and started. An id of zero or less means it is not stored
     * yet, so it gets a server id, is inserted and raises MessageAddedEvent; a stored message (a
     * retried upload) only raises MessageUpdatedStatusEvent. The upload starts either way.
     */
    public void sendAudio(MessageChat message, TalkChat talk) {
        message.setStatus(StatusType.SEND);
        message.setIdProfile(talk.getIdProfile());
        message.setIdProfileFrom(UserController.getInstance().getUserId());
        message.setIdTalk(talk.getIdServer());
        message.setFinished(false);
        message.setStarted(true);
        message.setFailed(false);
        if (message.getId() <= 0) {
            message.setIdServer(AppUtils.msgUid());
            message.setId(MessageDao.getInstance().insert(message));
            e_2.a().a(new MessageAddedEvent(message));
        } else {
            e_2.a().a(new MessageUpdatedStatusEvent(message));
        }
        UploadAudioTask.doUpload(talk, message);
    }

    public void sync() {
        try {
            // Read once, so every message in the reply is compared with the same user id even if
            // the user changes later.
            final String idProfile = UserController.getInstance().getUserId();
            // The reply callback hands its work to SingletonExecutor, so parsing and storing run
            // on that executor and not on the socket's thread.
            SocketOnlineSingleton.getInstance().getSocket().a("sync message increment", new String[]{idProfile}, args -> SingletonExecutor.execute(() -> {
                for (Object arg : args) {
                    if (arg instanceof String) {
                        try {

                            // The anonymous subclass keeps the generic type
                            // ArrayList<MessageChat>, which getType returns for parsing the list.
                            Type type = new a_2<ArrayList<MessageChat>>() {
                            }.getType();
                            List<MessageChat> messages = AppUtils.gson().a((String) arg, type);
                            // processed from the last element to the first
                            for (int i = messages.size(); i > 0; i--) {
                                MessageChat message = messages.get(i - 1);
                                message.setMine(idProfile.equals(message.getIdProfileFrom()));
                                received(message);

                            }
                        } catch (Exception e) {
                            // A bad argument is logged and the loop moves on to the next argument.
                            Log.e(TAG, e.getLocalizedMessage(), e);
                            AppUtils.logException(e);
                        }
                    }
                }
            }));
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * Raises again every stored SEND_MESSAGE request and then every CLEAN_TALK request, so pending
     * sends come before pending clears.
     */
    public void syncPendingLocal() {
        try {
            List<Sync> syncs = SyncDao.getInstance().load(SyncType.SEND_MESSAGE);
            for (Sync sync : syncs) {
                e_2.a().a(new PublishMessageSocketEvent(sync));
            }
            syncs = SyncDao.getInstance().load(SyncType.CLEAN_TALK);
            for (Sync sync : syncs) {
                e_2.a().a(new CleanChatSocketEvent(sync));
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * Stores the changed file paths of an image message; failures are only logged.
     */
    public void updateImageDetails(MessageChat message) {
        try {
            MessageDao.getInstance().modifyPath(message);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * Searches the cached messages of a talk from the end, so when two entries share a server id
     * the one nearer the end is returned. Returns null when nothing matches or on error, which is
     * logged but not passed to logException.
     */
    public MessageChat getMessage(String idTalk, String idServer) {
        try {
            java.util.List<MessageChat> messages = MessageDao.getInstance().listFromCache(idTalk);
            for (int i = messages.size() - 1; i >= 0; i--) {
                MessageChat message = messages.get(i);
                if (AppUtils.equalsStr(message.getIdServer(), idServer)) {
                    return message;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * True as soon as one message in the talk is not the user's own; false for an empty talk or on
     * error.
     */
    public boolean haveMessagesReceived(String idTalk) {
        try {
            java.util.List<MessageChat> messages = list(idTalk);
            for (MessageChat message : messages) {
                if (!message.isMine()) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
        return false;
    }

    /**
     * Stores and announces an image message and returns its new local id; it does not publish
     * anything.
     */
    public long insertImageUpload(MessageChat message, TalkChat talkChat) {
        prepareMessage(message, talkChat);
        long id = MessageDao.getInstance().insert(message);
        message.setId(id);
        e_2.a().a(new MessageAddedEvent(message));
        return message.getId();
    }

    /**
     * MessageAddedEvent is raised on the caller's thread before the message has a local id, so the
     * UI shows it at once. Inserting and sending then run on SingletonExecutor, and send therefore
     * sees the id that was assigned.
     */
    public void insertTextMessage(final MessageChat message, final TalkChat talkChat) {
        message.setType(MessageType.TEXT);
        message.setIdProfile(talkChat.getIdProfile());
        message.setStatus(StatusType.SEND);
        message.setDateSent(new Date());
        prepareMessage(message, talkChat);

        e_2.a().a(new MessageAddedEvent(message));

        SingletonExecutor.execute(() -> {
            message.setId(MessageDao.getInstance().insert(message));
            send(message, talkChat);
        });
    }

    /**
     * Works only when the user has local details. Statuses never move back from OTHER_VISUALIZED.
     * While the app runs, a message in the open chat becomes visualized and any other becomes
     * received. When the app is not running, everything becomes received.
     */
    void updateReceivedMessage(MessageChat... messages) {
        try {
            if (UserController.getInstance().haveLocalDetail()) {

                List<MessageChat> changedList = new ArrayList<>();

                for (MessageChat message : messages) {
                    boolean changed = false;
                    if (MyApplication.isRunning()) {
                        StatusType statusType;
                        if (ChatActivity.CHAT_OPENED_ID.equals(message.getIdTalk())) {
                            statusType = StatusType.OTHER_VISUALIZED;
                        } else {
                            statusType = StatusType.OTHER_RECEIVED;
                        }

                        if (!message.getStatus().equals(statusType) && !message.getStatus().equals(StatusType.OTHER_VISUALIZED)) {
                            message.setStatus(statusType);
                            changed = true;
                        }

                    } else {
                        StatusType threashHold = StatusType.OTHER_RECEIVED;
                        if (!message.getStatus().equals(StatusType.OTHER_VISUALIZED) && !message.getStatus().equals(threashHold)) {
                            message.setStatus(threashHold);
                            changed = true;
                        }
                    }

                    if (changed) {
                        changedList.add(message);
                    }

                }

                // Writes the first message's status for all given messages, changed or not. An
                // empty array throws here and is caught below; received always passes exactly one
                // message.
                MessageDao.getInstance().modifyStatus(messages[0].getStatus(), messages);

                for (MessageChat messageChat : changedList) {
                    // With read receipts off, a copy with OTHER_RECEIVED is published, so the
                    // sender is not told the message was seen while the local status stays
                    // visualized.
                    if (messageChat.getStatus().equals(StatusType.OTHER_VISUALIZED) && !Boolean.valueOf(ConfigController.getInstance().getConfigOrDefault("read_receipts", "true"))) {
                        MessageChat clone = new MessageChat(messageChat);
                        clone.setStatus(StatusType.OTHER_RECEIVED);
                        publish(clone);
                    } else {
                        publish(messageChat);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * For each message it deletes the row, removes the local files and raises MessageDeletedEvent,
     * in that order. An exception stops the remaining messages but is only logged.
     */
    public void delete(MessageChat... messages) {
        try {
            for (MessageChat message : messages) {
                MessageDao.getInstance().delete(message.getId(), message.getIdTalk());
                deleteImage(message);
                e_2.a().a(new MessageDeletedEvent(message));
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * Same steps as delete, but run on SingletonExecutor, so the caller returns at once and the
     * work happens later on that executor.
     */
    public void deleteOnExecutor(MessageChat... messages) {
        SingletonExecutor.execute(() -> {
            try {
                for (MessageChat message : messages) {
                    MessageDao.getInstance().delete(message.getId(), message.getIdTalk());
                    deleteImage(message);
                    e_2.a().a(new MessageDeletedEvent(message));
                }
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
                AppUtils.logException(e);
            }
        });
    }

}
