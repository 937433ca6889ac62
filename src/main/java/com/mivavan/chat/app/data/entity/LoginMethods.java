package com.mivavan.chat.app.data.entity;

import java.io.Serializable;
import java.util.List;

public class LoginMethods implements Serializable {

    /**
     * Starts null, not empty, so getConfigs can return null.
     */
    private List<ServerConfig> configs;
    /**
     * By default google and facebook are on and anonymous and awaysShowCaptcha are off, so an
     * untouched instance allows only the first two.
     */
    private boolean google = true;
    private boolean facebook = true;
    private boolean anonymous = false;
    private boolean awaysShowCaptcha = false;

    public List<ServerConfig> getConfigs() {
        return configs;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isAwaysShowCaptcha() {
        return awaysShowCaptcha;
    }

    public boolean isFacebook() {
        return facebook;
    }

    public boolean isGoogle() {
        return google;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setAwaysShowCaptcha(boolean awaysShowCaptcha) {
        this.awaysShowCaptcha = awaysShowCaptcha;
    }

    public void setConfigs(List<ServerConfig> configs) {
        this.configs = configs;
    }

    public void setFacebook(boolean facebook) {
        this.facebook = facebook;
    }

    public void setGoogle(boolean google) {
        this.google = google;
    }
}
