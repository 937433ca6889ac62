/*
 * States of a connection, from connecting to disconnected.
 */
package com.br.tallania.entity;

public enum ConnectionStatus {

    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED;
}
