/*
 * Local stand-in for com.google.firebase.auth.FacebookAuthCredential (firebase-auth is not served
 * by the package registry here), written for this project. A Facebook sign-in, identified by its
 * access token.
 */
package com.google.firebase.auth;

public final class FacebookAuthCredential extends AuthCredential {

    public FacebookAuthCredential(String accessToken) {
        super("facebook.com", accessToken);
    }
}
