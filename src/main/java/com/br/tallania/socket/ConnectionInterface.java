package com.br.tallania.socket;

import io.socket.client.Socket;

import java.util.concurrent.ExecutorService;

/**
 * Interface para definir comportamentos diferentes para ONLINE OFFLIN.
 */
public interface ConnectionInterface {
    /**
     * Reconecta no SocketIo
     */
    void reconnect();

    /**
     * Desconecta do SocketIO
     */
    void disconnect();

    /**
     * Conecta no socketIO
     */
    void connect();

    /**
     * Retorna um {@link ExecutorService} de cada contexto de conexão
     * @return {@link ExecutorService}
     */
    ExecutorService getExecutor();

    /**
     * Retorna o {@link Socket}
     * @return {@link Socket}
     */
    Socket getSocket();
}
