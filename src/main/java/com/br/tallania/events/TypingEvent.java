/*
 * Typing-indicator payload that Gson serializes with short JSON keys. The keys to, ty, fr and dt
 * stand for the recipient id, the typing flag, the sender id and the start date.
 */
package com.br.tallania.events;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Serve para enviar o evento de digitação.
 *
 */
public class TypingEvent {

    @SerializedName("to")
    private String idto;

    @SerializedName("ty")
    private boolean typing;

    @SerializedName("fr")
    private String idFrom;

    @SerializedName("dt")
    private Date dateStart;

    /**
     * Sets only the recipient and the flag, so the sender id and start date stay null until their
     * setters run.
     */
    public TypingEvent(String idto, boolean typing) {
        this.idto = idto;
        this.typing = typing;
    }

    /**
     * No-argument constructor that gives Gson or callers an empty instance to fill field by field.
     */
    public TypingEvent() {
    }

    public String getIdto() {
        return idto;
    }

    public void setIdto(String idto) {
        this.idto = idto;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    public String getIdFrom() {
        return idFrom;
    }

    public void setIdFrom(String idFrom) {
        this.idFrom = idFrom;
    }

    public Date getDateStart() {
        return dateStart;
    }

    public void setDateStart(Date dateStart) {
        this.dateStart = dateStart;
    }

}
