package com.mivavan.chat.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Unlike most entities here, it does not implement Serializable. Its "img" key is a boolean flag,
 * while ImageProfile uses "img" for a String.
 */
public class ReportItem {

    @SerializedName("dt")
    private Date dateReported;
    @SerializedName("fr")
    private String idFrom;
    /**
     * Key "to" holds idReported and "fr" holds idFrom; "rs" carries reason as a long.
     */
    @SerializedName("to")
    private String idReported;
    @SerializedName("it")
    private String idTalk;
    @SerializedName("img")
    private boolean imageProfile;
    @SerializedName("og")
    private String origin;
    @SerializedName("rs")
    private long reason;

    /**
     * Every field starts null, false or 0.
     */
    public ReportItem() {
    }

    public Date getDateReported() {
        return dateReported;
    }

    public String getIdFrom() {
        return idFrom;
    }

    public String getIdReported() {
        return idReported;
    }

    public String getIdTalk() {
        return idTalk;
    }

    public String getOrigin() {
        return origin;
    }

    public long getReason() {
        return reason;
    }

    public boolean isImageProfile() {
        return imageProfile;
    }

    public void setDateReported(Date dateReported) {
        this.dateReported = dateReported;
    }

    public void setIdFrom(String idFrom) {
        this.idFrom = idFrom;
    }

    public void setIdReported(String idReported) {
        this.idReported = idReported;
    }

    public void setIdTalk(String idTalk) {
        this.idTalk = idTalk;
    }

    public void setImageProfile(boolean imageProfile) {
        this.imageProfile = imageProfile;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setReason(long reason) {
        this.reason = reason;
    }
}
