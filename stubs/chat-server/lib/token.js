// Local stand-in for the app's chat server, written for this project from the app's own calls.
'use strict';

/**
 * Checks an id token from the sign-in stand-in: "stub." followed by base64url (no padding) of
 * JSON {"uid", "provider", "exp"} with exp in epoch milliseconds. Returns the claims when the
 * token decodes and has not expired, otherwise null.
 */
function verifyIdToken(token, nowMs = Date.now()) {
  if (typeof token !== 'string' || !token.startsWith('stub.')) return null;
  try {
    const claims = JSON.parse(Buffer.from(token.slice(5), 'base64url').toString('utf8'));
    if (!claims || typeof claims.uid !== 'string' || claims.uid === '') return null;
    if (typeof claims.exp !== 'number' || claims.exp <= nowMs) return null;
    return claims;
  } catch (e) {
    return null;
  }
}

module.exports = { verifyIdToken };
