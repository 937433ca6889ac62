/*
 * Holds one user's settings and account state as a Serializable bean. Each field carries a c_2
 * annotation with a short key, and each accessor reads or writes its field directly, with no
 * validation or derived values. Related values sit in separate fields, so callers must keep them
 * consistent themselves.
 */
package com.mivavan.chat.app.entity;

import c.c.c.a.c_2;

import java.io.Serializable;
import java.util.Date;

public class UserConfig implements Serializable {
    @c_2("uid")
    private String id;
    /**
     * Stored by reference, so a caller that later changes this Date also changes the value seen
     * here; the same holds for every Date field in this class.
     */
    @c_2("dt")
    private Date lastUpdate;
    @c_2("vs")
    private long versionCode;
    @c_2("img_md5")
    private String imageMd5;
    @c_2("no_ads")
    private boolean noAds;
    @c_2("lm")
    private String loginMethod;
    @c_2("hide")
    private boolean hideMe;
    /**
     * This flag and editImageBlockedTime have separate setters, and nothing clears the time when
     * the flag turns false.
     */
    @c_2("ed")
    private boolean editImageBlocked;
    @c_2("et")
    private Date editImageBlockedTime;

    @c_2("order_id")
    private String orderId;

    /**
     * ageFrom and ageTo are never compared, so a range such as 40 to 18 is kept exactly as given.
     */
    @c_2("agf")
    private long ageFrom;

    @c_2("agt")
    private long ageTo;

    /**
     * As with the edit block, banned and bannedTime are set independently and never updated
     * together here.
     */
    @c_2("bn")
    private boolean banned;

    @c_2("bt")
    private Date bannedTime;

    /**
     * A free-form string; no set of allowed values is enforced.
     */
    @c_2("gds")
    private String genderSearch;

    public long getAgeFrom() {
        return ageFrom;
    }

    public long getAgeTo() {
        return ageTo;
    }

    public Date getBannedTime() {
        return bannedTime;
    }

    public Date getEditImageBlockedTime() {
        return editImageBlockedTime;
    }

    public String getGenderSearch() {
        return genderSearch;
    }

    public String getId() {
        return id;
    }

    public String getImageMd5() {
        return imageMd5;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public boolean isBanned() {
        return banned;
    }

    public boolean isEditImageBlocked() {
        return editImageBlocked;
    }

    public boolean isHideMe() {
        return hideMe;
    }

    public boolean isNoAds() {
        return noAds;
    }

    public void setAgeFrom(long ageFrom) {
        this.ageFrom = ageFrom;
    }

    public void setAgeTo(long ageTo) {
        this.ageTo = ageTo;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public void setBannedTime(Date bannedTime) {
        this.bannedTime = bannedTime;
    }

    public void setEditImageBlocked(boolean editImageBlocked) {
        this.editImageBlocked = editImageBlocked;
    }

    public void setEditImageBlockedTime(Date editImageBlockedTime) {
        this.editImageBlockedTime = editImageBlockedTime;
    }

    public void setGenderSearch(String genderSearch) {
        this.genderSearch = genderSearch;
    }

    public void setHideMe(boolean hideMe) {
        this.hideMe = hideMe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageMd5(String imageMd5) {
        this.imageMd5 = imageMd5;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setNoAds(boolean noAds) {
        this.noAds = noAds;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }
}
