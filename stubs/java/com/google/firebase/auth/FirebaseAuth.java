/*
 * Local stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served by the
 * package registry here), written for this project. It signs users in locally: anonymous, email
 * and password (a local account store), and Google or Facebook credentials. The signed-in user is
 * kept in memory and, if FirebaseApp is already initialized at the first getInstance(), also in
 * the app's SharedPreferences file "stub_firebase_auth". Every call completes its Task at once.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAuth {

    private static final String PREFS_NAME = "stub_firebase_auth";
    private static final String KEY_UID = "uid";
    private static final String KEY_PROVIDER = "provider";
    private static final String KEY_ACCOUNT_PREFIX = "account:";
    private static final String KEY_CREATED_PREFIX = "created:";
    private static final String KEY_SIGNED_IN = "signedIn";

    private static FirebaseAuth instance;

    /** Null when no FirebaseApp was initialized at the first getInstance(): memory only then. */
    private final SharedPreferences prefs;
    /** Email to SHA-256 hex of its password. */
    private final Map<String, String> passwordHashes = new HashMap<>();
    /** Uid to the time of its first sign-in. */
    private final Map<String, Long> createdAt = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(SharedPreferences prefs) {
        this.prefs = prefs;
        if (prefs == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(KEY_ACCOUNT_PREFIX)) {
                String email = entry.getKey().substring(KEY_ACCOUNT_PREFIX.length());
                passwordHashes.put(email, (String) entry.getValue());
            }
        }
        String uid = prefs.getString(KEY_UID, null);
        String provider = prefs.getString(KEY_PROVIDER, null);
        if (uid != null && provider != null) {
            currentUser = new FirebaseUser(uid, provider, new FirebaseUserMetadata(
                    prefs.getLong(KEY_CREATED_PREFIX + uid, 0), prefs.getLong(KEY_SIGNED_IN, 0)));
        }
    }

    /** The process-wide instance; it binds to the app's SharedPreferences if FirebaseApp is up. */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(openPrefs());
        }
        return instance;
    }

    /** The signed-in user, or null after signOut() or before any sign-in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in as a new anonymous user with a random uid. */
    public synchronized Task<AuthResult> signInAnonymously() {
        return signIn(uidFor("anonymous", UUID.randomUUID().toString()), "anonymous");
    }

    /**
     * The first sign-in with an email creates its account; later ones must give the same password
     * or fail with ERROR_WRONG_PASSWORD. An empty email or password fails with
     * ERROR_INVALID_CREDENTIAL.
     */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new FirebaseAuthException(
                    "ERROR_INVALID_CREDENTIAL", "The email and the password must not be empty."));
        }
        String passwordHash = sha256Hex(password);
        String knownHash = passwordHashes.get(email);
        if (knownHash == null) {
            passwordHashes.put(email, passwordHash);
            if (prefs != null) {
                prefs.edit().putString(KEY_ACCOUNT_PREFIX + email, passwordHash).apply();
            }
        } else if (!knownHash.equals(passwordHash)) {
            return Tasks.forException(new FirebaseAuthException(
                    "ERROR_WRONG_PASSWORD", "The password is invalid for this email."));
        }
        return signIn(uidFor("password", email), "password");
    }

    /**
     * Signs in with a Google or Facebook credential. The uid comes from the provider and the
     * credential's token, so the same token always gives the same user. A credential without a
     * token fails with ERROR_INVALID_CREDENTIAL.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.token == null || credential.token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthException(
                    "ERROR_INVALID_CREDENTIAL", "The credential has no token."));
        }
        return signIn(uidFor(credential.provider, credential.token), credential.provider);
    }

    /** Forgets the signed-in user; the local accounts stay. */
    public synchronized void signOut() {
        currentUser = null;
        if (prefs != null) {
            prefs.edit().remove(KEY_UID).remove(KEY_PROVIDER).apply();
        }
    }

    /** The first sign-in of a uid is its creation: both timestamps are equal then. */
    private Task<AuthResult> signIn(String uid, String provider) {
        long now = System.currentTimeMillis();
        Long created = createdAt.get(uid);
        if (created == null && prefs != null && prefs.contains(KEY_CREATED_PREFIX + uid)) {
            created = prefs.getLong(KEY_CREATED_PREFIX + uid, now);
        }
        if (created == null) {
            created = now;
        }
        createdAt.put(uid, created);
        currentUser = new FirebaseUser(uid, provider, new FirebaseUserMetadata(created, now));
        if (prefs != null) {
            prefs.edit().putString(KEY_UID, uid).putString(KEY_PROVIDER, provider)
                    .putLong(KEY_CREATED_PREFIX + uid, created).putLong(KEY_SIGNED_IN, now).apply();
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    private static SharedPreferences openPrefs() {
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        } catch (IllegalStateException firebaseAppNotInitialized) {
            return null;
        }
    }

    /** The first 28 hex digits of SHA-256("provider:key"). */
    private static String uidFor(String provider, String key) {
        return sha256Hex(provider + ":" + key).substring(0, 28);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
