/*
 * Event object carrying one Sync record, set when constructed and replaceable later through its
 * setter.
 */
package com.br.tallania.socket.events;

import com.mivavan.chat.app.data.entity.Sync;

public class MigrateProfileSocketEvent {

    private Sync sync;

    public MigrateProfileSocketEvent(Sync sync) {
        this.sync = sync;
    }

    public Sync getSync() {
        return sync;
    }

    public void setSync(Sync sync) {
        this.sync = sync;
    }
}
