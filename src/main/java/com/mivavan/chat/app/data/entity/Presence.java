package com.mivavan.chat.app.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Presence implements Serializable {
    @SerializedName("hideLastSeen")
    private boolean hideLastSeen;
    /**
     * Key "uid" maps to id, and "lastOn" maps to last.
     */
    @SerializedName("uid")
    private String id;
    @SerializedName("lastOn")
    private Date last;
    @SerializedName("online")
    private boolean online;

    public Presence() {}

    public String getId() {
        return id;
    }

    public Date getLast() {
        // Reading mutates the object: a null last is replaced by the current time and kept, so
        // later calls return that same Date.
        if(last == null) {
            last = new Date();
        }
        return last;
    }

    public boolean isHideLastSeen() {
        return hideLastSeen;
    }

    public boolean isOnline() {
        return online;
    }

    public void setHideLastSeen(boolean hideLastSeen) {
        this.hideLastSeen = hideLastSeen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast(Date last) {
        this.last = last;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
