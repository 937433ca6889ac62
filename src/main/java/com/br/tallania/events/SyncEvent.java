package com.br.tallania.events;

/**
 * Event which shows that the sync operation was executed.
 *
 */

public class SyncEvent {


    /**
     * Carries no data, so receivers can act only on its type.
     */
    public SyncEvent() {
    }
}
