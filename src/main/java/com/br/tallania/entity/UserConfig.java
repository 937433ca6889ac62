package com.br.tallania.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * No explicit serialVersionUID, so Java derives one from the class shape; adding or removing
 * fields makes previously serialized instances fail to deserialize.
 */
public class UserConfig implements Serializable {

    /**
     * bannedTime and editImageBlockedTime are kept apart from their flags; either may be null when
     * its key is absent.
     */
    @SerializedName("bt")
    private Date bannedTime;

    @SerializedName("et")
    private Date editImageBlockedTime;

    @SerializedName("gds")
    private String genderSearch;

    /**
     * Primitive, so a missing key reads as 0; nothing here checks ageFrom against ageTo.
     */
    @SerializedName("agf")
    private long ageFrom;

    @SerializedName("agt")
    private long ageTo;

    /**
     * A missing "bn" or "ed" key reads as false.
     */
    @SerializedName("bn")
    private boolean banned;

    @SerializedName("ed")
    private boolean editImageBlocked;

    @SerializedName("tk")
    private String token;

    /**
     * Sent as "uid", not "id".
     */
    @SerializedName("uid")
    private String id;

    /**
     * Key "dt"; ReportItem uses the same key for its report date.
     */
    @SerializedName("dt")
    private Date lastUpdate;

    /**
     * The only key spelled out in full here; the JSON must use exactly "img_md5".
     */
    @SerializedName("img_md5")
    private String imageMd5;

    /**
     * A missing "vs" key reads as 0.
     */
    @SerializedName("vs")
    private long versionCode;

    /**
     * @return imageMd5 profile
     */
    public String getImageMd5() {
        return imageMd5;
    }

    /**
     * md5
     * @param imageMd5 pic profile
     */
    public void setImageMd5(String imageMd5) {
        this.imageMd5 = imageMd5;
    }

    /**
     * Version code of the app
     * @return version long
     */
    public long getVersionCode() {
        return versionCode;
    }

    /**
     * Version code of the app
     * @param versionCode number of version last
     */
    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Gender search filtering feature
     * @return filter gender
     */
    public String getGenderSearch() {
        return genderSearch;
    }

    /**
     * Gender search filtering feature
     * @param genderSearch set gender filtering
     */
    public void setGenderSearch(String genderSearch) {
        this.genderSearch = genderSearch;
    }

    /**
     * Age from search filtering feature
     * @return ageFrom number
     */
    public long getAgeFrom() {
        return ageFrom;
    }

    /**
     * Age from search filtering feature
     * @param ageFrom set the age minimum
     */
    public void setAgeFrom(long ageFrom) {
        this.ageFrom = ageFrom;
    }

    /**
     * Age to search filtering feature
     * @return ageTo number
     */
    public long getAgeTo() {
        return ageTo;
    }

    /**
     * Age to search filtering feature
     * @param ageTo number
     */
    public void setAgeTo(long ageTo) {
        this.ageTo = ageTo;
    }

    /**
     * Is banned user
     * @return true or false
     */
    public boolean isBanned() {
        return banned;
    }

    /**
     * Is banned user
     * @param banned true or false
     */
    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    /**
     * Banned time
     * @return date time represent
     */
    public Date getBannedTime() {
        return bannedTime;
    }

    /**
     * Banned time
     * @param bannedTime date time
     */
    public void setBannedTime(Date bannedTime) {
        this.bannedTime = bannedTime;
    }

    /**
     * Is edit image blocked
     * @return true or false
     */
    public boolean isEditImageBlocked() {
        return editImageBlocked;
    }

    /**
     * Set is edit image blocked
     * @param editImageBlocked true or false
     */
    public void setEditImageBlocked(boolean editImageBlocked) {
        this.editImageBlocked = editImageBlocked;
    }

    /**
     * Return edit image blocked time
     * @return data time
     */
    public Date getEditImageBlockedTime() {
        return editImageBlockedTime;
    }

    /**
     * Set edit image blocked time
     * @param editImageBlockedTime date time
     */
    public void setEditImageBlockedTime(Date editImageBlockedTime) {
        this.editImageBlockedTime = editImageBlockedTime;
    }

    /**
     * User token
     * @return token
     */
    public String getToken() {
        return token;
    }

    /**
     * Set user token
     * @param token token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Get the last date update
     * @return date time of last update
     */
    public Date getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Set the last date update
     * @param lastUpdate datetime last user update
     */
    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Get the user id
     * @return string user id
     */
    public String getId() {
        return id;
    }

    /**
     * User Id
     * @param id string user id
     */
    public void setId(String id) {
        this.id = id;
    }
}
