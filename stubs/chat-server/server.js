// Local stand-in for the app's chat server, written for this project from the app's own calls.
'use strict';

/*
 * One Node http server on 127.0.0.1:$CHAT_SERVER_PORT (default 3990) carrying Socket.IO on path
 * /chat (websocket transport) and the app's HTTP calls:
 *   GET  /login/methods                       LoginMethods JSON (entity/LoginMethods.java)
 *   POST /upload?key=<object key>             raw bytes in, public URL out (text/plain)
 *   GET  /file/<key>                          the uploaded bytes with their content type
 *   GET  /account/data/<userId>               zip of the user's profile and messages
 *   GET  /account/deletion-status/<fbUid>     AccountDeletionStatus JSON {deleteAt}
 *   POST /msg/reply                           form uid, tk, ev, msg: runs a socket event over HTTP
 *   POST /admin/ban                           JSON {uid, bn, bt, bn_code, bn_msg}: sets a ban
 *   POST /admin/login-methods                 JSON {google, facebook, anonymous, awaysShowCaptcha}
 * All state is in memory and lives as long as the process.
 */

const http = require('http');
const path = require('path');
const fs = require('fs');
const { Server } = require('socket.io');
const { ChatServer, log } = require('./lib/chat');
const { verifyIdToken } = require('./lib/token');
const { buildZip } = require('./lib/zip');

const HOST = '127.0.0.1';
const PORT = Number(process.env.CHAT_SERVER_PORT || 3990);

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data', 'configs.json'), 'utf8'));
const chat = new ChatServer(data);
const files = new Map(); // object key -> {type, body}

function send(res, status, body, type = 'text/plain; charset=utf-8') {
  const buf = Buffer.isBuffer(body) ? body : Buffer.from(body, 'utf8');
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': buf.length });
  res.end(buf);
}

function sendJson(res, status, value) {
  send(res, status, JSON.stringify(value), 'application/json; charset=utf-8');
}

function readBody(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    req.on('data', (chunk) => chunks.push(chunk));
    req.on('end', () => resolve(Buffer.concat(chunks)));
    req.on('error', reject);
  });
}

/** The request's JSON body, or undefined once a 400 has answered an unreadable one. */
async function readJson(req, res) {
  try {
    return JSON.parse((await readBody(req)).toString('utf8'));
  } catch (e) {
    send(res, 400, 'bad json');
    return undefined;
  }
}

/** The app user an id token belongs to: the uid bound at "authenticate queue", else its own uid. */
function tokenOwns(token, appUid) {
  const claims = verifyIdToken(token);
  if (!claims) return false;
  return claims.uid === appUid || chat.appUidOf.get(claims.uid) === appUid;
}

async function handle(req, res) {
  const url = new URL(req.url, 'http://localhost');
  const route = url.pathname;
  log('-', `HTTP ${req.method} ${route}`);

  if (req.method === 'GET' && route === '/login/methods') {
    sendJson(res, 200, { configs: data.configs, ...data.loginMethods });
    return;
  }

  if (req.method === 'POST' && route === '/upload') {
    const key = url.searchParams.get('key');
    if (!key) {
      send(res, 400, 'missing key');
      return;
    }
    const body = await readBody(req);
    files.set(key, { type: req.headers['content-type'] || 'application/octet-stream', body });
    const encoded = key.split('/').map(encodeURIComponent).join('/');
    send(res, 200, `http://${req.headers.host}/file/${encoded}`);
    return;
  }

  if (req.method === 'GET' && route.startsWith('/file/')) {
    const file = files.get(decodeURIComponent(route.slice('/file/'.length)));
    if (!file) {
      send(res, 404, 'not found');
      return;
    }
    send(res, 200, file.body, file.type);
    return;
  }

  if (req.method === 'GET' && route.startsWith('/account/data/')) {
    const userId = decodeURIComponent(route.slice('/account/data/'.length));
    if (!tokenOwns(req.headers.token, userId)) {
      send(res, 403, 'nok');
      return;
    }
    const user = chat.users.get(userId);
    if (!user) {
      send(res, 404, 'not found');
      return;
    }
    const messages = [...(chat.history.get(userId) || new Map()).values()];
    const zip = buildZip([
      { name: 'profile.json', data: Buffer.from(JSON.stringify(user, null, 2)) },
      { name: 'messages.json', data: Buffer.from(JSON.stringify(messages, null, 2)) },
    ]);
    res.writeHead(200, {
      'Content-Type': 'application/zip',
      'Content-Length': zip.length,
      'Content-Disposition': 'attachment; filename="account.zip"',
    });
    res.end(zip);
    return;
  }

  if (req.method === 'GET' && route.startsWith('/account/deletion-status/')) {
    const firebaseUid = decodeURIComponent(route.slice('/account/deletion-status/'.length));
    const claims = verifyIdToken(req.headers.token);
    if (!claims || claims.uid !== firebaseUid) {
      send(res, 403, 'nok');
      return;
    }
    const deletion = chat.deletions.get(firebaseUid);
    sendJson(res, 200, { deleteAt: deletion ? deletion.deleteAt : null });
    return;
  }

  if (req.method === 'POST' && route === '/msg/reply') {
    const form = new URLSearchParams((await readBody(req)).toString('utf8'));
    const firebaseUid = form.get('uid') || '';
    const claims = verifyIdToken(form.get('tk'));
    const event = form.get('ev') || '';
    if (!claims || claims.uid !== firebaseUid || !event || event === 'authenticate queue') {
      send(res, 403, 'nok');
      return;
    }
    const appUid = chat.appUidOf.get(firebaseUid) || firebaseUid;
    chat.run({ uid: appUid, socket: null }, event, form.get('msg') || '', null);
    send(res, 200, 'ok');
    return;
  }

  if (req.method === 'POST' && route === '/admin/ban') {
    const fields = await readJson(req, res);
    if (fields === undefined) return;
    const user = fields && typeof fields.uid === 'string' ? chat.ban(fields.uid, fields) : null;
    if (!user) {
      send(res, 404, 'not found');
      return;
    }
    sendJson(res, 200, user);
    return;
  }

  if (req.method === 'POST' && route === '/admin/login-methods') {
    const fields = await readJson(req, res);
    if (fields === undefined) return;
    for (const key of Object.keys(data.loginMethods)) {
      if (typeof fields[key] === 'boolean') data.loginMethods[key] = fields[key];
    }
    sendJson(res, 200, data.loginMethods);
    return;
  }

  send(res, 404, 'not found');
}

const server = http.createServer((req, res) => {
  handle(req, res).catch((e) => {
    log('-', `HTTP error ${e.message}`);
    if (!res.headersSent) send(res, 500, 'error');
  });
});

const io = new Server(server, { path: '/chat', transports: ['websocket'], serveClient: false });
io.on('connection', (socket) => chat.attach(socket));

server.listen(PORT, HOST, () => {
  log('-', `chat server stand-in listening on http://${HOST}:${PORT} (socket.io path /chat)`);
});
