/*
 * Local stand-in for com.google.firebase.auth.AuthCredential (firebase-auth is not served by the
 * package registry here), written for this project. A provider id and the token the FirebaseAuth
 * stand-in derives the user's uid from.
 */
package com.google.firebase.auth;

public abstract class AuthCredential {

    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
