package com.mivavan.chat.app.socket.events;

import com.mivavan.chat.app.data.entity.Sync;

/**
 * Holds one Sync under its own event class; constructor and setter store whatever value they get,
 * null included, without validation.
 */
public class RequestSyncTalksSocketEvent {
    private Sync sync;

    public RequestSyncTalksSocketEvent(Sync sync) {
        this.sync = sync;
    }

    public Sync getSync() {
        return sync;
    }

    public void setSync(Sync sync) {
        this.sync = sync;
    }
}
