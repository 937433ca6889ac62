package com.br.tallania.events;

/**
 * Evento de criar Usuario no Servido
 *
 */

public class UserNeedCreateEvent {

    /**
     * Carries no data, so receivers can act only on its type.
     */
    public UserNeedCreateEvent() {
    }
}
