/*
 * Local stand-in for com.google.firebase.auth.FirebaseUserMetadata (firebase-auth is not served by
 * the package registry here), written for this project: when the user was first and last signed in
 * by the FirebaseAuth stand-in, in epoch millis.
 */
package com.google.firebase.auth;

public final class FirebaseUserMetadata {

    private final long creationTimestamp;
    private final long lastSignInTimestamp;

    FirebaseUserMetadata(long creationTimestamp, long lastSignInTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = lastSignInTimestamp;
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    public long getLastSignInTimestamp() {
        return lastSignInTimestamp;
    }
}
