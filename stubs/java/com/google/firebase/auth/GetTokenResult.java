/*
 * Local stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth is not served by the
 * package registry here), written for this project. Holds an id token made by
 * FirebaseUser.getIdToken.
 */
package com.google.firebase.auth;

public final class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
