package com.mivavan.chat.app.socket.events;

import java.util.Date;

/**
 * Carries a force flag and a Date. Both constructors stamp the creation time, and the no-argument
 * one leaves force false.
 */
public class DisconnectSocketEvent {
    private boolean force;
    private Date date;


    public DisconnectSocketEvent() {
        this.date = new Date();
    }

    public DisconnectSocketEvent(boolean force) {
        this.force = force;
        this.date = new Date();
    }

    public Date getDate() {
        return date;
    }

    public boolean isForce() {
        return force;
    }

    /**
     * Overwrites the creation stamp set by the constructor.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
