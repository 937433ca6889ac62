/*
 * Records that one profile blocked another: idFrom and idTo name the two sides and dateBlocked
 * holds when it happened.
 */
package com.mivavan.chat.app.entity;

import java.util.Date;

public class BlockProfile {
    /**
     * Starts true, so a freshly built instance reads as blocked until setBlocked(false) is called.
     */
    private boolean blocked = true;
    private Date dateBlocked;
    private String idFrom;
    private String idTo;

    public BlockProfile() {}

    public Date getDateBlocked() {
        return dateBlocked;
    }

    public String getIdFrom() {
        return idFrom;
    }

    public String getIdTo() {
        return idTo;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setDateBlocked(Date dateBlocked) {
        this.dateBlocked = dateBlocked;
    }

    public void setIdFrom(String idFrom) {
        this.idFrom = idFrom;
    }

    public void setIdTo(String idTo) {
        this.idTo = idTo;
    }
}
