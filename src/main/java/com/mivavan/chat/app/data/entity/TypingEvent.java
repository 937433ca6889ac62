/*
 * Holds one typing-status notice that Gson maps to and from JSON under the short keys to, fr, ty
 * and dt; each getter and setter reads or writes its field with no checks.
 */
package com.mivavan.chat.app.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TypingEvent {
    @SerializedName("to")
    private String idto;
    @SerializedName("fr")
    private String idFrom;
    @SerializedName("ty")
    private boolean typing;
    @SerializedName("dt")
    private Date dateStart;

    /**
     * Kept so Gson can build an instance before filling its fields from JSON.
     */
    public TypingEvent() {
    }

    /**
     * Sets only the sender and the flag; idto and dateStart stay null until their setters run.
     */
    public TypingEvent(String idFrom, boolean typing) {
        this.idFrom = idFrom;
        this.typing = typing;
    }

    public Date getDateStart() {
        return dateStart;
    }

    public String getIdFrom() {
        return idFrom;
    }

    public String getIdto() {
        return idto;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setDateStart(Date dateStart) {
        this.dateStart = dateStart;
    }

    public void setIdFrom(String idFrom) {
        this.idFrom = idFrom;
    }

    public void setIdto(String idto) {
        this.idto = idto;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }
}
