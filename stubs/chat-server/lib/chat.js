// Local stand-in for the app's chat server, written for this project from the app's own calls.
'use strict';

/*
 * Socket state and event handlers. Event names and payloads follow the app's code:
 * data/repository/SocketRepositoryImpl.kt (events listened to), data/usecase/SocketSessionUseCase.kt
 * ("authenticate queue"), data/controller/TalkController.java (talk events), the older
 * socket/SocketOnlineSingleton.java and controller/*.java where the newest code names no event,
 * and the entities in entity/*.java and data/entity/*.kt for the JSON keys.
 * Every payload the app sends and every payload it reads is a JSON string.
 */

const { verifyIdToken } = require('./token');

/** A queued searcher stays matchable this long after its last "search queue". */
const SEARCH_TTL_MS = 10000;
/** UserConfig ban keys (data/entity/UserConfig.kt): only the server sets them, a client's profile keeps them. */
const BAN_FIELDS = ['bn', 'bt', 'bn_code', 'bn_msg'];
/** Partner profile keys copied into a TalkChat (data/entity/TalkChat.kt). */
const TALK_PROFILE_KEYS = ['lan_code', 'intr', 'goal', 'sgn', 'hgt', 'edu', 'drk', 'smk', 'wrk',
  'ori', 'fod', 'pet', 'fam', 'psn', 'llg'];
/** Play Billing's Purchase.PurchaseState.PURCHASED. */
const PURCHASED = 1;

function nowIso() {
  return new Date().toISOString();
}

function parseJson(payload) {
  if (typeof payload !== 'string') return payload === undefined ? null : payload;
  try {
    return JSON.parse(payload);
  } catch (e) {
    return null;
  }
}

/** A plain id sent as the whole payload ("subscribe user", "confirm message", ...). */
function parseId(payload) {
  if (typeof payload !== 'string') return null;
  const value = parseJson(payload);
  return typeof value === 'string' ? value : payload.trim();
}

function log(uid, text) {
  console.log(`${new Date().toISOString()} ${uid || '-'} ${text}`);
}

class ChatServer {
  constructor(data) {
    this.data = data;
    this.users = new Map(); // app uid -> User JSON {uid, ud, uc, ...} as the app sent it
    this.sockets = new Map(); // app uid -> Set of authenticated sockets
    this.firebaseUidOf = new Map(); // app uid -> Firebase uid (from "authenticate queue")
    this.appUidOf = new Map(); // Firebase uid -> app uid
    this.presence = new Map(); // app uid -> {online, lastOn, hideLastSeen}
    this.userSubs = new Map(); // profile uid -> Set of sockets ("subscribe user")
    this.presenceSubs = new Map(); // profile uid -> Set of sockets ("subscribe presence")
    this.talks = new Map(); // talk id -> {it, tp, updt, members: Map(uid -> {fv, left, updt})}
    this.history = new Map(); // app uid -> Map(message uid -> MessageChat) for account data
    this.outbox = new Map(); // app uid -> Map(message uid -> MessageChat) not yet taken
    this.searchQueue = new Map(); // app uid -> ms of last "search queue"
    this.reports = []; // {from, at, report}
    this.billing = []; // {uid, at, detail}
    this.appRates = new Map(); // app uid -> rating
    this.alertsSent = new Map(); // app uid -> Set of alert names already sent
    this.deletions = new Map(); // Firebase uid -> {deleteAt}
    this.bans = new Map(); // app uid -> ban fields of uc, set only by POST /admin/ban
    this.handlers = this.buildHandlers();
  }

  // ---- helpers -------------------------------------------------------------------------------

  socketsOf(uid) {
    return this.sockets.get(uid) || new Set();
  }

  isConnected(uid) {
    return this.socketsOf(uid).size > 0;
  }

  /** Emits a JSON string (or a plain string) to every socket of uid except one. */
  emitTo(uid, event, value, except = null) {
    const text = typeof value === 'string' ? value : JSON.stringify(value);
    for (const socket of this.socketsOf(uid)) {
      if (socket !== except) socket.emit(event, text);
    }
  }

  /** Answers the caller's own socket, or every socket of the user for an HTTP-run event. */
  emitBack(ctx, event, value) {
    if (ctx.socket) {
      ctx.socket.emit(event, typeof value === 'string' ? value : JSON.stringify(value));
    } else {
      this.emitTo(ctx.uid, event, value);
    }
  }

  mapOf(store, key) {
    let map = store.get(key);
    if (!map) {
      map = new Map();
      store.set(key, map);
    }
    return map;
  }

  presenceOut(uid) {
    const p = this.presence.get(uid) || {};
    const connected = this.isConnected(uid);
    const online = connected && (p.online === undefined ? true : !!p.online);
    const hide = !!p.hideLastSeen;
    return { uid, online, lastOn: hide ? null : (p.lastOn || null), hideLastSeen: hide };
  }

  /** The profile detail other users see: the stored ud with presence filled in. */
  detailOut(uid) {
    const user = this.users.get(uid);
    if (!user) return null;
    const p = this.presenceOut(uid);
    return { ...(user.ud || {}), uid, online: p.online, lastOn: p.lastOn };
  }

  userOut(uid) {
    const user = this.users.get(uid);
    if (!user) return null;
    return { ...user, uid, ud: this.detailOut(uid) };
  }

  relayPresence(uid) {
    const text = JSON.stringify(this.presenceOut(uid));
    for (const socket of this.presenceSubs.get(uid) || []) socket.emit('presence', text);
  }

  notifyProfileSubscribers(uid) {
    const detail = this.detailOut(uid);
    if (!detail) return;
    const text = JSON.stringify(detail);
    for (const socket of this.userSubs.get(uid) || []) socket.emit('user', text);
  }

  ensureTalk(it, a, b, updt) {
    let talk = this.talks.get(it);
    if (!talk) {
      talk = { it, tp: 0, updt: updt || nowIso(), members: new Map() };
      this.talks.set(it, talk);
    }
    for (const uid of [a, b]) {
      if (uid && !talk.members.has(uid) && talk.members.size < 2) {
        talk.members.set(uid, { fv: false, left: false, updt: talk.updt });
      }
    }
    return talk;
  }

  otherMember(talk, uid) {
    for (const member of talk.members.keys()) if (member !== uid) return member;
    return '';
  }

  /** TalkChat JSON as the user sees the talk: fr is the user, to the partner. */
  talkOut(talk, uid) {
    const member = talk.members.get(uid) || {};
    const other = this.otherMember(talk, uid);
    const out = {
      it: talk.it, fr: uid, to: other, del: false, fv: !!member.fv,
      updt: member.updt || talk.updt, tp: talk.tp,
    };
    const partner = this.users.get(other);
    const detail = (partner && partner.ud) || {};
    for (const key of TALK_PROFILE_KEYS) if (detail[key] !== undefined) out[key] = detail[key];
    return out;
  }

  /** True while both users keep a talk with each other. */
  activeTalkBetween(a, b) {
    for (const talk of this.talks.values()) {
      const ma = talk.members.get(a);
      const mb = talk.members.get(b);
      if (ma && mb && !ma.left && !mb.left) return true;
    }
    return false;
  }

  reported(a, b) {
    return this.reports.some((r) => r.report && ((r.from === a && r.report.to === b) || (r.from === b && r.report.to === a)));
  }

  /** a's search filters (uc.gds, uc.agf/agt, uc.photo_only) accept b's detail. */
  accepts(a, b) {
    const uc = a.uc || {};
    const ud = b.ud || {};
    if (uc.gds && uc.gds !== 'O' && uc.gds !== ud.gd) return false;
    const from = Number(uc.agf) || 0;
    const to = Number(uc.agt) || 0;
    const lo = Math.min(from, to);
    const hi = Math.max(from, to);
    const age = Number(ud.ag) || 0;
    if (hi > 0 && (age < lo || age > hi)) return false;
    if (uc.photo_only && !(Array.isArray(ud.imgs) && ud.imgs.length > 0)) return false;
    return true;
  }

  findPartner(uid) {
    const me = this.users.get(uid);
    const now = Date.now();
    for (const [other, since] of this.searchQueue) {
      if (now - since > SEARCH_TTL_MS || !this.isConnected(other) || !this.users.has(other)) {
        this.searchQueue.delete(other);
        continue;
      }
      if (other === uid) continue;
      const them = this.users.get(other);
      if (!this.accepts(me, them) || !this.accepts(them, me)) continue;
      if (this.activeTalkBetween(uid, other) || this.reported(uid, other)) continue;
      return other;
    }
    return null;
  }

  /** Drops a socket from the subscriber lists and, for the user's last socket, goes offline. */
  detachSocket(socket) {
    for (const subs of [this.userSubs, this.presenceSubs]) {
      for (const [key, set] of subs) {
        set.delete(socket);
        if (set.size === 0) subs.delete(key);
      }
    }
    const uid = socket.data.uid;
    if (!uid || !socket.data.authed) return;
    socket.data.authed = false;
    const set = this.sockets.get(uid);
    if (!set) return;
    set.delete(socket);
    if (set.size === 0) {
      this.sockets.delete(uid);
      this.searchQueue.delete(uid);
      const p = this.presence.get(uid) || {};
      this.presence.set(uid, { ...p, online: false, lastOn: nowIso() });
      this.relayPresence(uid);
    }
  }

  // ---- socket wiring -------------------------------------------------------------------------

  attach(socket) {
    const q = socket.handshake.query || {};
    socket.data.queryUid = typeof q.uid === 'string' ? q.uid : '';
    socket.data.authed = false;
    log(socket.data.queryUid, `connect ${socket.id} vs=${q.vs || ''} os=${q.os || ''}`);

    socket.onAny((event, ...args) => {
      const ack = typeof args[args.length - 1] === 'function' ? args.pop() : null;
      if (event === 'authenticate queue') {
        this.authenticate(socket, args[0], ack);
        return;
      }
      if (!socket.data.authed) {
        log(socket.data.queryUid, `${event} ignored (not authenticated)`);
        return;
      }
      this.run({ uid: socket.data.uid, socket }, event, args[0], ack);
    });

    socket.on('disconnect', (reason) => {
      log(socket.data.uid || socket.data.queryUid, `disconnect ${socket.id} ${reason}`);
      this.detachSocket(socket);
    });
  }

  /**
   * "authenticate queue" with AuthenticateUser JSON {ftk, fuid, lm, uid, vs}
   * (entity/AuthenticateUser.java). "ok" or "nok" goes back through the ack and the
   * "authentication response" event.
   */
  authenticate(socket, payload, ack) {
    const auth = parseJson(payload) || {};
    const claims = verifyIdToken(auth.ftk);
    const uid = (typeof auth.uid === 'string' && auth.uid) || socket.data.queryUid;
    const ok = !!(claims && auth.fuid && claims.uid === auth.fuid && uid);
    log(uid, `authenticate queue ${ok ? 'ok' : 'nok'}`);
    if (!ok) {
      if (ack) ack('nok');
      socket.emit('authentication response', 'nok');
      return;
    }
    if (socket.data.authed && socket.data.uid !== uid) this.detachSocket(socket);
    socket.data.uid = uid;
    socket.data.authed = true;
    let set = this.sockets.get(uid);
    if (!set) {
      set = new Set();
      this.sockets.set(uid, set);
    }
    set.add(socket);
    this.firebaseUidOf.set(uid, auth.fuid);
    this.appUidOf.set(auth.fuid, uid);
    // One answer to an "ok": the app runs its after-authentication sync on the ack and on the event.
    if (ack) ack('ok');
    else socket.emit('authentication response', 'ok');

    // Server configs and not yet sent alerts follow every authentication.
    socket.emit('configs', JSON.stringify(this.data.configs));
    const sent = this.alertsSent.get(uid) || new Set();
    this.alertsSent.set(uid, sent);
    for (const alert of this.data.alerts) {
      if (sent.has(alert.name)) continue;
      sent.add(alert.name);
      socket.emit('alert', JSON.stringify({ name: alert.name, value: alert.value }));
    }
  }

  /** Runs one event for a user; ctx.socket is null when it came through POST /msg/reply. */
  run(ctx, event, payload, ack) {
    const handler = this.handlers[event];
    log(ctx.uid, handler ? event : `${event} (no handler)`);
    if (!handler) return;
    try {
      handler(ctx, payload, ack || (() => {}));
    } catch (e) {
      log(ctx.uid, `${event} failed: ${e.message}`);
    }
  }

  // ---- users ---------------------------------------------------------------------------------

  /** Stores the User JSON as sent; the ban fields of uc are the server's own. */
  storeUser(uid, sent) {
    const user = { ...sent, uid, ud: { ...(sent.ud || {}), uid }, uc: { ...(sent.uc || {}), uid } };
    for (const key of BAN_FIELDS) delete user.uc[key];
    Object.assign(user.uc, this.bans.get(uid) || {});
    this.users.set(uid, user);
    return user;
  }

  removeUser(uid) {
    this.users.delete(uid);
    this.searchQueue.delete(uid);
    this.history.delete(uid);
    this.outbox.delete(uid);
    for (const talk of this.talks.values()) {
      const member = talk.members.get(uid);
      if (member) member.left = true;
    }
  }

  nicknameFree(uid, nick) {
    const wanted = nick.trim().toLowerCase();
    if (!wanted) return false;
    if (this.data.nicknameBlacklist.some((word) => wanted.includes(word.toLowerCase()))) return false;
    for (const [other, user] of this.users) {
      if (other !== uid && user.ud && typeof user.ud.nc === 'string' && user.ud.nc.trim().toLowerCase() === wanted) {
        return false;
      }
    }
    return true;
  }

  /** Sets the ban fields of a user's config (POST /admin/ban) and pushes the profile. */
  ban(uid, fields) {
    const user = this.users.get(uid);
    if (!user) return null;
    const ban = this.bans.get(uid) || {};
    for (const key of BAN_FIELDS) {
      if (fields[key] !== undefined) ban[key] = fields[key];
    }
    this.bans.set(uid, ban);
    Object.assign(user.uc, ban);
    this.emitTo(uid, 'update profile', this.userOut(uid));
    return this.userOut(uid);
  }

  // ---- handlers ------------------------------------------------------------------------------

  buildHandlers() {
    return {
      // User JSON {uid, ud, uc}. Ack: the stored User JSON (older UserController/SocketOnlineSingleton)
      // or "nok"; the newest SocketRepositoryImpl listens to "created profile" with the same body.
      'create profile': (ctx, payload, ack) => {
        const sent = parseJson(payload);
        if (!sent || typeof sent !== 'object') {
          ack('nok');
          this.emitBack(ctx, 'created profile', 'nok');
          return;
        }
        this.storeUser(ctx.uid, sent);
        const firebaseUid = this.firebaseUidOf.get(ctx.uid);
        if (firebaseUid) this.deletions.delete(firebaseUid);
        const out = JSON.stringify(this.userOut(ctx.uid));
        ack(out);
        this.emitTo(ctx.uid, 'created profile', out);
        this.notifyProfileSubscribers(ctx.uid);
      },

      // User JSON. Ack: the stored User JSON or "nok" (no profile); the user's other sockets get
      // "update profile"; "subscribe user" subscribers get "user" with the new detail.
      'update profile': (ctx, payload, ack) => {
        const sent = parseJson(payload);
        if (!sent || typeof sent !== 'object' || !this.users.has(ctx.uid)) {
          ack('nok');
          return;
        }
        this.storeUser(ctx.uid, sent);
        const out = this.userOut(ctx.uid);
        ack(JSON.stringify(out));
        this.emitTo(ctx.uid, 'update profile', out, ctx.socket);
        this.notifyProfileSubscribers(ctx.uid);
      },

      // Older name for the newest UserUseCase.sync(): userId. Ack: User JSON or "nok".
      'get profile': (ctx, payload, ack) => {
        const out = this.userOut(ctx.uid);
        ack(out ? JSON.stringify(out) : 'nok');
      },

      // CheckNickname JSON {nc}. Answer: "check nickname" event {nc, ok}; refused when a
      // blacklisted word is in it or another user has it. Ack "ok".
      'check nickname': (ctx, payload, ack) => {
        const check = parseJson(payload) || {};
        const nick = typeof check.nc === 'string' ? check.nc : '';
        ack('ok');
        this.emitBack(ctx, 'check nickname', { nc: nick, ok: this.nicknameFree(ctx.uid, nick) });
      },

      // Older name for the newest ConfigUseCase.sync(): userId. Ack: [{name, value}].
      'sync config': (ctx, payload, ack) => {
        ack(JSON.stringify(this.data.configs));
      },

      // "{}" (JsonPresenceSearchPayloadFactory.searchQueuePayload); the newest code does not name
      // the event, the factory does. Ack "ok" (queued or matched) or "nok" (no profile). Both users
      // of a match get "search response" with [partner UserDetail]; no partner yet: "[]".
      'search queue': (ctx, payload, ack) => {
        if (!this.users.has(ctx.uid)) {
          ack('nok');
          return;
        }
        this.searchQueue.delete(ctx.uid);
        const partner = this.findPartner(ctx.uid);
        ack('ok');
        if (partner) {
          this.searchQueue.delete(partner);
          this.emitBack(ctx, 'search response', [this.detailOut(partner)]);
          this.emitTo(partner, 'search response', [this.detailOut(ctx.uid)]);
        } else {
          this.searchQueue.set(ctx.uid, Date.now());
          this.emitBack(ctx, 'search response', []);
        }
      },

      // No version of the app names this event (cancel search ends in PresenceUseCase.resetSearch).
      // Removes the user from the search queue. Ack "ok".
      'cancel search': (ctx, payload, ack) => {
        this.searchQueue.delete(ctx.uid);
        ack('ok');
      },

      // Presence JSON {uid, lastOn, online, hideLastSeen} (entity/Presence.java). Relayed to the
      // "subscribe presence" subscribers; lastOn is left out while hideLastSeen is set.
      presence: (ctx, payload) => {
        const p = parseJson(payload);
        if (!p || typeof p !== 'object') return;
        this.presence.set(ctx.uid, {
          online: !!p.online, lastOn: p.lastOn || nowIso(), hideLastSeen: !!p.hideLastSeen,
        });
        this.relayPresence(ctx.uid);
      },

      // idProfile. Ack: Presence JSON or "nok" (unknown profile).
      'subscribe presence': (ctx, payload, ack) => {
        const id = parseId(payload);
        if (!id || !this.users.has(id)) {
          ack('nok');
          return;
        }
        if (ctx.socket) this.mapOfSet(this.presenceSubs, id).add(ctx.socket);
        ack(JSON.stringify(this.presenceOut(id)));
      },

      'unsubscribe presence': (ctx, payload, ack) => {
        const id = parseId(payload);
        const set = this.presenceSubs.get(id);
        if (set && ctx.socket) set.delete(ctx.socket);
        ack('ok');
      },

      // profileId. Ack: UserDetail JSON or "nok"; later profile changes come as "user" events.
      'subscribe user': (ctx, payload, ack) => {
        const id = parseId(payload);
        const detail = id ? this.detailOut(id) : null;
        if (!detail) {
          ack('nok');
          return;
        }
        if (ctx.socket) this.mapOfSet(this.userSubs, id).add(ctx.socket);
        ack(JSON.stringify(detail));
      },

      'unsubscribe user': (ctx, payload, ack) => {
        const id = parseId(payload);
        const set = this.userSubs.get(id);
        if (set && ctx.socket) set.delete(ctx.socket);
        ack('ok');
      },

      // TypingEvent JSON {to, fr, ty, dt} (events/TypingEvent.java), relayed to "to".
      typing: (ctx, payload) => {
        const t = parseJson(payload);
        if (!t || typeof t !== 'object' || !t.to) return;
        this.emitTo(t.to, 'typing', { ...t, fr: ctx.uid });
      },

      // Older name for the newest MessageUseCase send: MessageChat JSON {to, it, fr, uid, m, dt,
      // upd, sd, st, tp, rply, u, ut, sz, sc}. Stored and relayed as "message" to sd (the sender
      // for a receipt, the partner for a new message). Ack: the message's server id (uid).
      'send message': (ctx, payload, ack) => {
        const m = parseJson(payload);
        if (!m || typeof m !== 'object' || !m.uid || (m.fr !== ctx.uid && m.to !== ctx.uid)) {
          ack('nok');
          return;
        }
        const target = m.sd || (m.fr === ctx.uid ? m.to : m.fr);
        for (const uid of [m.fr, m.to]) if (uid) this.mapOf(this.history, uid).set(m.uid, m);
        this.mapOf(this.outbox, ctx.uid).delete(m.uid);
        if (m.it) this.ensureTalk(m.it, m.fr, m.to, m.upd || m.dt);
        if (target && target !== ctx.uid) {
          this.mapOf(this.outbox, target).set(m.uid, m);
          this.emitTo(target, 'message', m);
        }
        ack(m.uid);
      },

      // Older name: message server id. The sender has the receipt; no relay.
      'confirm message': (ctx, payload) => {
        const id = parseId(payload);
        if (id) this.mapOf(this.outbox, ctx.uid).delete(id);
      },

      // Older name for the newest MessageUseCase.sync(): userId. Ack: JSON array of the messages
      // not yet taken by the user, newest first.
      'sync message increment': (ctx, payload, ack) => {
        ack(JSON.stringify([...this.mapOf(this.outbox, ctx.uid).values()].reverse()));
      },

      // TalkChat JSON (idServer "it" and idProfileFrom "fr" filled). Ack "ok".
      'join talk': (ctx, payload, ack) => {
        const t = parseJson(payload);
        if (!t || typeof t !== 'object' || !t.it) {
          ack('nok');
          return;
        }
        const other = t.fr === ctx.uid ? t.to : t.fr;
        const talk = this.ensureTalk(t.it, ctx.uid, other, t.updt);
        const member = talk.members.get(ctx.uid);
        if (member) {
          member.left = false;
          if (t.fv !== undefined) member.fv = !!t.fv;
          member.updt = t.updt || nowIso();
        }
        ack('ok');
      },

      // TalkChat JSON (fr = the user). Ack "ok"; the user's other sockets get "update talk" with
      // del=true; messages still waiting for the user in that talk are dropped.
      'leave talk': (ctx, payload, ack) => {
        const t = parseJson(payload);
        const talk = t && t.it ? this.talks.get(t.it) : null;
        if (talk && talk.members.has(ctx.uid)) {
          const member = talk.members.get(ctx.uid);
          member.left = true;
          member.fv = false;
          const box = this.mapOf(this.outbox, ctx.uid);
          for (const [id, m] of box) if (m.it === talk.it) box.delete(id);
          this.emitTo(ctx.uid, 'update talk', { ...this.talkOut(talk, ctx.uid), del: true }, ctx.socket);
        }
        ack('ok');
      },

      // {"fr": userId, "it": talkId} (JsonTalkPayloadFactory.cleanTalk). Drops the user's stored
      // messages of that talk. Ack "ok".
      'clean talk': (ctx, payload, ack) => {
        const c = parseJson(payload) || {};
        if (c.it) {
          for (const store of [this.history, this.outbox]) {
            const box = this.mapOf(store, ctx.uid);
            for (const [id, m] of box) if (m.it === c.it) box.delete(id);
          }
        }
        ack('ok');
      },

      // TalkChat JSON with the favourite flag "fv". Ack "ok"; the user's other sockets get
      // "update talk".
      'update talk': (ctx, payload, ack) => {
        const t = parseJson(payload);
        if (!t || typeof t !== 'object' || !t.it) {
          ack('nok');
          return;
        }
        const other = t.fr === ctx.uid ? t.to : t.fr;
        const talk = this.ensureTalk(t.it, ctx.uid, other, t.updt);
        const member = talk.members.get(ctx.uid);
        if (member) {
          member.fv = !!t.fv;
          member.updt = t.updt || nowIso();
        }
        ack('ok');
        this.emitTo(ctx.uid, 'update talk', this.talkOut(talk, ctx.uid), ctx.socket);
      },

      // userId (TalkController.requestSync). Ack "ok", then "sync talk" with the user's talks as a
      // TalkChat array, or "nok" when the user has no profile.
      'sync talk queue': (ctx, payload, ack) => {
        if (!this.users.has(ctx.uid)) {
          ack('nok');
          this.emitBack(ctx, 'sync talk', 'nok');
          return;
        }
        ack('ok');
        const list = [];
        for (const talk of this.talks.values()) {
          const member = talk.members.get(ctx.uid);
          if (member && !member.left) list.push(this.talkOut(talk, ctx.uid));
        }
        this.emitBack(ctx, 'sync talk', list);
      },

      // ReportItem JSON {dt, fr, to, it, img, og, rs, ...}. Stored.
      report: (ctx, payload, ack) => {
        this.reports.push({ from: ctx.uid, at: nowIso(), report: parseJson(payload) });
        ack('ok');
      },

      // BillingDetail JSON (data/usecase/BillingUseCase.kt field names). Stored; a purchased
      // order sets uc.no_ads and uc.order_id, pushed as "update profile". Ack "ok".
      billing: (ctx, payload, ack) => {
        const detail = parseJson(payload);
        this.billing.push({ uid: ctx.uid, at: nowIso(), detail });
        const user = this.users.get(ctx.uid);
        if (user && detail && detail.orderId && detail.purchaseState === PURCHASED) {
          user.uc.no_ads = true;
          user.uc.order_id = detail.orderId;
          this.emitTo(ctx.uid, 'update profile', this.userOut(ctx.uid));
        }
        ack('ok');
      },

      // Older name for the newest UserUseCase.sendAppRate: the rating. Stored.
      appRate: (ctx, payload, ack) => {
        this.appRates.set(ctx.uid, payload);
        ack('ok');
      },

      // No version of the app names this event (UserUseCase.sendLogout). Leaves the search queue
      // and ends the socket's authentication. Ack "ok".
      logout: (ctx, payload, ack) => {
        this.searchQueue.delete(ctx.uid);
        ack('ok');
        if (ctx.socket) this.detachSocket(ctx.socket);
      },

      // Older name: userId. Removes the profile, the user's queue place, stored messages and talks,
      // and records the deletion for GET /account/deletion-status. Ack "ok".
      'delete account': (ctx, payload, ack) => {
        this.removeUser(ctx.uid);
        this.deletions.set(this.firebaseUidOf.get(ctx.uid) || ctx.uid, { deleteAt: nowIso() });
        ack('ok');
      },
    };
  }

  mapOfSet(store, key) {
    let set = store.get(key);
    if (!set) {
      set = new Set();
      store.set(key, set);
    }
    return set;
  }
}

module.exports = { ChatServer, log };
