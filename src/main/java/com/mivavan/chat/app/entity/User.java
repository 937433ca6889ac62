package com.mivavan.chat.app.entity;

import com.google.gson.annotations.SerializedName;

import com.mivavan.chat.app.util.SerialUtils;

/**
 * Implements this package's Cloneable. JSON keys are "uid" for id, "ud" for userDetail and "uc"
 * for userConfig.
 */
public class User implements Cloneable {

    @SerializedName("uid")
    private String id;
    @SerializedName("ud")
    private UserDetail userDetail;
    @SerializedName("uc")
    private UserConfig userConfig;

    public User() {
    }

    /**
     * The result of SerialUtils.cloneObject is cast to User and fails if it is anything else.
     */
    @Override
    public User clone() {
        return (User) SerialUtils.cloneObject(this);
    }

    public String getId() {
        return id;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }
}
