/*
 * Local stand-in for com.google.firebase.auth.AuthResult (firebase-auth is not served by the
 * package registry here), written for this project. The result of a successful sign-in by the
 * FirebaseAuth stand-in.
 */
package com.google.firebase.auth;

public final class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    /** The user that just signed in. */
    public FirebaseUser getUser() {
        return user;
    }
}
