package com.mivavan.chat.app.events;

import c.c.c.a.c_2;

import java.util.Date;

public class TypingEvent {
    @c_2("to")
    private String idto;
    @c_2("fr")
    private String idFrom;
    @c_2("ty")
    private boolean typing;
    @c_2("dt")
    private Date dateStart;

    /**
     * Leaves every field at its default: the ids and dateStart are null, and typing is false.
     */
    public TypingEvent() {
    }

    /**
     * Sets only the sender and the flag. idto and dateStart stay null until their setters run.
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
