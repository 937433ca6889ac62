package com.mivavan.chat.app.data.entity;

import com.google.gson.annotations.SerializedName;

import com.mivavan.chat.app.util.AppUtils;

/**
 * Implements java.lang.Cloneable through a public clone(). JSON keys are "uid" for id, "ud" for
 * userDetail and "uc" for userConfig.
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
     * Deep copy by a JSON round trip through AppUtils.gson(), so fields Gson skips are not copied.
     */
    @Override
    public User clone() {
        return AppUtils.gson().fromJson(AppUtils.gson().toJson(this), User.class);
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
