package com.br.tallania.events;

/**
 * Evento utilizado para bloquear o emulador.
 *
 */

public class BlockEmulatorEvent {
}
