/*
 * Carries a pair of sync timestamps, sent and received, for a user id. Gson maps them to the keys
 * "sent", "received" and "uid".
 */
package com.mivavan.chat.app.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class LastSyncDate implements Serializable {

    @SerializedName("received")
    private Date receivedDate;
    @SerializedName("sent")
    private Date sentDate;
    @SerializedName("uid")
    private String uid;

    /**
     * Leaves all three fields null, to be filled by deserialization or by the setters.
     */
    public LastSyncDate() {

    }

    /**
     * Sets only the two dates; uid stays null until setUid is called.
     */
    public LastSyncDate(Date sentDate, Date receivedDate) {
        this.sentDate = sentDate;
        this.receivedDate = receivedDate;
    }

    public Date getReceivedDate() {
        return receivedDate;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public String getUid() {
        return uid;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
