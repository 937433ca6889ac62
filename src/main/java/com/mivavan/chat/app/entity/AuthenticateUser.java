/*
 * Holds the login credentials for one user: an app user id, a Firebase token and Firebase uid, the
 * login method and an integer version. Gson reads and writes each field under the short key in its
 * SerializedName annotation. Renaming a Java field therefore leaves the JSON unchanged, but
 * editing a key string changes the wire format.
 */
package com.mivavan.chat.app.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthenticateUser implements Serializable {

    @SerializedName("ftk")
    private String firebaseToken;
    @SerializedName("fuid")
    private String firebaseUid;
    @SerializedName("lm")
    private String loginMethod;
    @SerializedName("uid")
    private String uid;
    @SerializedName("vs")
    private int version;

    /**
     * Parameter order differs from field order: uid comes first, then token, Firebase uid, login
     * method and version. Callers passing strings positionally must follow this order.
     */
    public AuthenticateUser(String uid, String firebaseToken, String firebaseUid, String loginMethod, int version) {
        this.uid = uid;
        this.firebaseToken = firebaseToken;
        this.firebaseUid = firebaseUid;
        this.loginMethod = loginMethod;
        this.version = version;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getFirebaseUid() {
        return firebaseUid;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public String getUid() {
        return uid;
    }

    public int getVersion() {
        return version;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setFirebaseUid(String firebaseUid) {
        this.firebaseUid = firebaseUid;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
