/*
 * Marker event with no fields, so subscribers react to its type alone.
 */
package com.br.tallania.events;

public class UpdateMeEvent {
    public UpdateMeEvent() {
    }
}
