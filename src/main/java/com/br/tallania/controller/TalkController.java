/*
 * Keeps talks in the local store through TalkDao and sends changes to the server as Sync records:
 * each change is first saved in SyncDao and then posted as a socket event. syncPendingLocal
 * resends stored records and deletes each one when the server acknowledges it. sync merges the
 * talk list the server returns into local talks. Each change posts a TalkAdded, TalkUpdated or
 * TalkDeleted event so listeners can refresh. Slow work such as delete, markRead and the resend
 * runs on one background thread, so these tasks run one after another in the order they were
 * submitted.
 */
package com.br.tallania.controller;

import android.util.Log;

import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.dao.MessageDao;
import com.br.tallania.dao.SyncDao;
import com.br.tallania.dao.TalkDao;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.Sync;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.UnreadCount;
import com.br.tallania.entity.UserDetail;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.entity.type.SyncType;
import com.br.tallania.events.TalkAddedEvent;
import com.br.tallania.events.TalkDeletedEvent;
import com.br.tallania.events.TalkUpdatedEvent;
import com.br.tallania.socket.SocketService;
import com.br.tallania.socket.events.JoinTalkSocketEvent;
import com.br.tallania.socket.events.LeaveTalkSocketEvent;
import com.br.tallania.socket.events.RequestSyncTalksSocketEvent;
import com.br.tallania.socket.events.UpdateTalkSocketEvent;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.SerialUtils;
import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class TalkController {
  private static TalkController instance;
  private static final String TAG = "TalkController";
  /**
   * Largest number of talks that one list call reads from the store.
   */
  private static final int CACHE_LOAD_LIMIT = 20;
  /**
   * Single background thread that runs delete, markRead and the sync resend in the order they were
   * submitted.
   */
  private ExecutorService executor = Executors.newSingleThreadExecutor();

  private TalkController() {
  }

  /**
   * Creates the instance on first use without locking; later calls return the same object.
   */
  public static TalkController getInstance() {
    if (instance == null) {
      instance = new TalkController();
    }
    return instance;
  }

  public TalkChat getTalk(String idServer) {
    return TalkDao.getInstance().get(idServer);
  }

  public TalkChat getTalkByProfile(String idProfile) {
    return TalkDao.getInstance().getByProfile(idProfile);
  }


  public boolean talkingTo(String idServer) {
    return TalkDao.getInstance().get(idServer) != null;
  }

  public boolean talkingToIdProfile(String idProfile) {
    return TalkDao.getInstance().getByProfile(idProfile) != null;
  }

  /**
   * Loads every pending TALK and SYNC_TALK record on the executor and emits each one with its
   * stored value as the only argument. A failure on one record is logged and the loop moves on to
   * the next.
   */
  public void syncPendingLocal(SocketService socketService) {
    try {
      executor.execute(() -> {
        try {
          List<Sync> syncs = SyncDao.getInstance().load(SyncType.TALK, SyncType.SYNC_TALK);
          for (Sync sync : syncs) {
            try {
              // The acknowledgement callback is what removes a record; if the server never
              // answers, the record stays in SyncDao and is sent again on the next call.
              socketService.getSocket().emit(sync.getEmit(), new String[]{sync.getValue()}, args -> {
                try {
                  // For a talk-sync request, each String in the reply is merged as a talk list
                  // before the record is deleted by its id; other types leave deletion to SyncDao
                  // with the reply arguments.
                  if (sync.getType().equals(SyncType.SYNC_TALK)) {
                    for (Object json : args) {
                      if (json instanceof String) {
                        sync((String) json);
                        SyncDao.getInstance().delete(sync.getIdServer());
                      }
                    }
                  } else {
                    SyncDao.getInstance().delete(sync, args);
                  }
                } catch (Exception e) {
                  Crashlytics.logException(e);
                }
              });
            } catch (Exception e) {
              Crashlytics.logException(e);
            }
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
   * The request is saved before it is posted, so if it is not acknowledged syncPendingLocal sends
   * it again. A random UUID gives each record its own id.
   */
  public void requestSync() {
    try {
      Sync sync = new Sync();
      sync.setEmit("sync talk");
      sync.setValue(UserController.getInstance().getUserId());
      sync.setIdServer(UUID.randomUUID().toString());
      sync.setType(SyncType.SYNC_TALK);
      SyncDao.getInstance().insert(sync);
      EventBus.getDefault().post(new RequestSyncTalksSocketEvent(sync));
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }


  /**
   * Merges a JSON array of talks from the server. Each entry has its own try block, so one bad
   * entry is logged and the rest are still processed.
   */
  public void sync(String json) {
    try {
      Log.d(TAG, "sync talks");
      Type type = new TypeToken<ArrayList<TalkChat>>() {
      }.getType();
      List<TalkChat> orig = AppUtils.gson().fromJson(json, type);
      for (int x = 0; x < orig.size(); x++) {
        try {
          TalkChat talkChat = orig.get(x);

          // Synced talks start with anonymous placeholder profile details
          talkChat.setAge(18L);
          talkChat.setGender("H");
          talkChat.setImageProfile("");
          talkChat.setImageProfileThumb("");
          talkChat.setNick(MyApplication.getAppContext().getString(R.string.anonymous));
          talkChat.setStatus(StatusType.OTHER_VISUALIZED);

          // Entries without a server id are skipped entirely. An unknown profile gets a new talk
          // and a presence subscription, and a local talk that lacks a server id adopts the
          // server's id. A talk that already has a server id is left unchanged.
          if (!AppUtils.isEmpty(talkChat.getIdServer())) {
            TalkChat recTalk = getTalkByProfile(talkChat.getIdProfile());
            if (recTalk == null) {
              TalkDao.getInstance().insert(talkChat);
              EventBus.getDefault().post(new TalkAddedEvent(talkChat));

              UserController.getInstance().subscribeProfile(talkChat.getIdProfile());
            } else if (AppUtils.isEmpty(recTalk.getIdServer())) {
              recTalk.setIdServer(talkChat.getIdServer());
              TalkDao.getInstance()
                      .updateIdServer(talkChat.getIdProfile(), talkChat.getIdServer());
              EventBus.getDefault().post(new TalkUpdatedEvent(recTalk));
            }

            // Runs for every entry that has a server id, so stored messages for that profile are
            // linked to the server talk id even when the talk itself was not changed.
            MessageDao.getInstance()
                    .updateIdTalkServer(talkChat.getIdProfile(), talkChat.getIdServer());
          }
        } catch (Exception e) {
          Crashlytics.logException(e);
        }
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * An id above 0 marks a talk that is already stored, so its details are updated; otherwise it is
   * inserted. In both cases the join is sent and the profile is subscribed afterwards.
   */
  public void insert(TalkChat t) {
    try {
      if (t.getId() > 0) {
        TalkDao.getInstance().updateDetail(t);
        EventBus.getDefault().post(new TalkUpdatedEvent(t));
      } else {
        TalkDao.getInstance().insert(t);
        EventBus.getDefault().post(new TalkAddedEvent(t));
      }
      joinTalk(t);
      UserController.getInstance().subscribeProfile(t.getIdProfile());
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * Gives the talk its server id from generateUid and stamps the current user as sender, before it
   * is serialized into the "join talk" record that is saved and posted.
   */
  public void joinTalk(TalkChat t) {
    try {
      t.setIdServer(t.generateUid());
      t.setIdProfileFrom(UserController.getInstance().getUserId());
      Sync sync = new Sync();
      sync.setType(SyncType.TALK);
      sync.setIdServer(UUID.randomUUID().toString());
      sync.setValue(AppUtils.gson().toJson(t));
      sync.setEmit("join talk");
      SyncDao.getInstance().insert(sync);
      EventBus.getDefault().post(new JoinTalkSocketEvent(sync));
    } catch (Exception e) {
      Crashlytics.logException(e);
    }

  }

  public UnreadCount talksUnreadCount() {
    return TalkDao.getInstance().getUnreadCount();
  }

  /**
   * Reads up to 20 talks starting at skip and returns them in reverse order, each passed through
   * SerialUtils.cloneObject. An entry that fails to clone is logged and left out, so the list can
   * be shorter than what was read.
   */
  public List<TalkChat> list(boolean filterTalked, int skip) {

    List<TalkChat> list = TalkDao.getInstance().listFromDatabase(filterTalked, CACHE_LOAD_LIMIT,
            skip);
    List<TalkChat> chats = new ArrayList<>();
    try {
      for (int x = list.size() - 1; x >= 0; x--) {
        try {
          chats.add(SerialUtils.cloneObject(list.get(x)));
        } catch (Exception e) {
          Crashlytics.logException(e);
        }
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
    return chats;
  }

  /**
   * The match on the thumbnail ignores case, and a null argument matches nothing. Only the first
   * matching cached talk has both images cleared; any others keep theirs.
   */
  public void removeTalkImage(String imgProfileThumb) {
    List<TalkChat> talks = TalkDao.getInstance().talksCached();
    for (TalkChat ts : talks) {
      if (ts.getImageProfileThumb() != null && imgProfileThumb != null && ts.getImageProfileThumb()
              .equalsIgnoreCase(imgProfileThumb)) {
        ts.setImageProfile("");
        ts.setImageProfileThumb("");
        TalkDao.getInstance().updateDetail(ts);
        EventBus.getDefault().post(new TalkUpdatedEvent(ts));
        break;
      }
    }
  }

  /**
   * Copies the profile's image, age, nick, gender and evaluation flag into its talk; if no talk
   * exists for the profile, nothing happens.
   */
  public void changeProfileListener(String idProfile, UserDetail userDetail) {
    try {
      TalkChat talkChat = TalkDao.getInstance().getByProfile(idProfile);
      if (talkChat != null) {
        talkChat.setImageProfile(userDetail.getImgProfile());
        talkChat.setImageProfileThumb(userDetail.getImgProfileThumb());
        talkChat.setAge(userDetail.getAge());
        talkChat.setNick(userDetail.getNick());
        talkChat.setGender(userDetail.getGender());
        talkChat.setNeedEval(userDetail.isNeedEval());
        TalkDao.getInstance().updateDetail(talkChat);
        EventBus.getDefault().post(new TalkUpdatedEvent(talkChat));
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }


  /**
   * Runs on the executor. Messages are removed first, then the talk, then the profile
   * subscription, and only then is the leave record saved and posted, followed by the deleted
   * event.
   */
  public void delete(TalkChat t) {
    executor.execute(() -> {
      try {
        MessageController.getInstance().cleanChat(t.getIdServer());
        TalkDao.getInstance().delete(t.getIdServer());
        UserController.getInstance().unsubscribeProfile(t.getIdProfile());
        t.setIdProfileFrom(UserController.getInstance().getUserId());
        Sync sync = new Sync();
        sync.setType(SyncType.TALK);
        sync.setIdServer(UUID.randomUUID().toString());
        sync.setValue(AppUtils.gson().toJson(t));
        sync.setEmit("leave talk");
        SyncDao.getInstance().insert(sync);
        EventBus.getDefault().post(new LeaveTalkSocketEvent(sync));
        EventBus.getDefault().post(new TalkDeletedEvent(t));
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
    });
  }

  /**
   * Clears the talk's last message with the refresh flag off, then posts an update only if the
   * talk still exists.
   */
  public void removeLastMessage(String idTalk) {
    try {
      TalkDao.getInstance().updateLastMessage(null, idTalk, false);
      TalkChat t = TalkDao.getInstance().get(idTalk);
      if (t != null) {
        EventBus.getDefault().post(new TalkUpdatedEvent(t));
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * The flag is saved locally first. Only if the talk exists is the whole talk serialized into an
   * "update talk" record that is saved and posted.
   */
  public void updateFavorite(String idTalk, boolean favorite) {
    try {
      TalkDao.getInstance().updateFavorite(idTalk, favorite);
      TalkChat t = TalkDao.getInstance().get(idTalk);
      if (t != null) {
        t.setIdProfileFrom(UserController.getInstance().getUserId());
        Sync sync = new Sync();
        sync.setType(SyncType.TALK);
        sync.setIdServer(UUID.randomUUID().toString());
        sync.setValue(AppUtils.gson().toJson(t));
        sync.setEmit("update talk");
        SyncDao.getInstance().insert(sync);
        EventBus.getDefault().post(new UpdateTalkSocketEvent(sync));
        EventBus.getDefault().post(new TalkUpdatedEvent(t));
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * A null message is ignored. The update event carries the talk as read back from the store after
   * the write.
   */
  public void updateLastMessage(MessageChat lm, boolean oketorefresh) {
    if (lm != null) {
      try {
        TalkDao.getInstance().updateLastMessage(lm, lm.getIdTalk(), oketorefresh);
        EventBus.getDefault().post(new TalkUpdatedEvent(TalkDao.getInstance().get(lm.getIdTalk())));
      } catch (Exception e) {
        Crashlytics.logException(e);
      }

    }
  }

  /**
   * Runs on the executor and does nothing unless the talk exists and has a news count above 0.
   * Each incoming message that has a talk id and is not yet OTHER_VISUALIZED is passed to
   * updateReceivedMessage; then the count is reset and the refreshed talk is posted.
   */
  public void markRead(String idTalk) {
    executor.execute(() -> {
      try {
        TalkChat talk = TalkDao.getInstance().get(idTalk);
        if (talk != null && talk.getNews() > 0) {
          Log.d(TAG, "marcar lida");
          List<MessageChat> list = MessageController.getInstance().list(idTalk);
          for (MessageChat m : list) {
            if (!m.isMine() && !m.getStatus().equals(StatusType.OTHER_VISUALIZED) && !AppUtils
                    .isEmpty(m.getIdTalk())) {
              MessageController.getInstance().updateReceivedMessage(m);
            }
          }
          TalkDao.getInstance().resetNews(idTalk);
          EventBus.getDefault().post(new TalkUpdatedEvent(TalkDao.getInstance().get(idTalk)));
        } else {
          Log.d(TAG, "nada para atualizar");
        }
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
    });
  }
}
