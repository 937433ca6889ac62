/*
 * Local stand-in for com.google.firebase.auth.GoogleAuthCredential (firebase-auth is not served by
 * the package registry here), written for this project. A Google sign-in, identified by its id
 * token, or by its access token when there is no id token.
 */
package com.google.firebase.auth;

public final class GoogleAuthCredential extends AuthCredential {

    public GoogleAuthCredential(String idToken, String accessToken) {
        super("google.com", idToken != null ? idToken : accessToken);
    }
}
