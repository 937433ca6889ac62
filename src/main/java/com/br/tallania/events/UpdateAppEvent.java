package com.br.tallania.events;

/**
 * Evento utilizado para avisar sobre a atualização
 *
 */
public class UpdateAppEvent {

    /**
     * Carries no data, so receivers can act only on its type.
     */
    public UpdateAppEvent() {
    }
}
