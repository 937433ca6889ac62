/*
 * Local stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth is not served
 * by the package registry here), written for this project. The failure of a FirebaseAuth
 * stand-in Task, with an error code such as "ERROR_WRONG_PASSWORD".
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    private final String errorCode;

    FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
