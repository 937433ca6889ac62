/*
 * Mutable holder that pairs one Sync with the time it was posted; the no-argument constructor
 * leaves sync null and postedTime 0.
 */
package com.mivavan.chat.app.socket;

import com.mivavan.chat.app.data.entity.Sync;

public class PendingEmit {
    private Sync sync;
    private long postedTime;

    public PendingEmit() {
    }

    /**
     * The arguments are in the order time first, then sync.
     */
    public PendingEmit(long postedTime, Sync sync) {
        this.postedTime = postedTime;
        this.sync = sync;
    }

    public long getPostedTime() {
        return postedTime;
    }

    public Sync getSync() {
        return sync;
    }

    public void setPostedTime(long postedTime) {
        this.postedTime = postedTime;
    }

    public void setSync(Sync sync) {
        this.sync = sync;
    }
}
