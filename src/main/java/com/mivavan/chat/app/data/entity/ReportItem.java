package com.mivavan.chat.app.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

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
     * The reporter's own words and the messages attached as evidence; sent under their field
     * names.
     */
    private String description;
    private List<MessageChat> messages;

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

    public String getDescription() {
        return description;
    }

    public List<MessageChat> getMessages() {
        return messages;
    }

    /**
     * Named getImageProfile, not isImageProfile, so Kotlin reads and writes it as imageProfile.
     */
    public boolean getImageProfile() {
        return imageProfile;
    }

    public void setDateReported(Date dateReported) {
        this.dateReported = dateReported;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessages(List<MessageChat> messages) {
        this.messages = messages;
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
