/*
 * Local stand-in for com.google.firebase.auth.UserInfo (firebase-auth is not served by the
 * package registry here), written for this project. One sign-in provider of a FirebaseUser.
 */
package com.google.firebase.auth;

public interface UserInfo {

    /** E.g. "firebase", "password", "google.com" or "facebook.com". */
    String getProviderId();
}
