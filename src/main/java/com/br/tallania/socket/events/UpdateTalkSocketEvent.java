/*
 * Event object carrying one Sync record, set when constructed and replaceable later through its
 * setter.
 */
package com.br.tallania.socket.events;

import com.br.tallania.entity.Sync;

public class UpdateTalkSocketEvent {

    private Sync sync;

    public UpdateTalkSocketEvent(Sync sync) {
        this.sync = sync;
    }

    public Sync getSync() {
        return sync;
    }

    public void setSync(Sync sync) {
        this.sync = sync;
    }
}
