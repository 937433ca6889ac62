package com.br.tallania.events;

/**
 * Evento utilizado para avisar que o usuário foi criado.
 *
 */
public class UserCreatedEvent {

    /**
     * Carries no data, so receivers can act only on its type.
     */
    public UserCreatedEvent() {
    }
}
