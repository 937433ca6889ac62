/*
 * Reports two independent flags, active and success. The constructor takes them in that argument
 * order, the setters can change either later, and neither value is checked against the other.
 */
package com.mivavan.chat.app.events;

public class DeactivateProfileEvent {
    private boolean active, success;

    public DeactivateProfileEvent(boolean active, boolean success) {
        this.success = success;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
