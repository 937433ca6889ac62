/*
 * Socket.IO acknowledgement callback that forwards the server's ack arguments to a use case chosen
 * by mode. Mode 0 goes to the config handler, 1 to the message handler, and any other value to the
 * session's authentication handler. The stored use case must match the mode, or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.mivavan.chat.app.data.usecase.ConfigUseCase;
import com.mivavan.chat.app.data.usecase.MessageUseCase;
import com.mivavan.chat.app.data.usecase.SocketSessionUseCase;

import io.socket.client.Ack;

public final class SocketAckCallback implements Ack {
    public final int mode;
    public final Object useCase;

    public SocketAckCallback(Object useCase, int mode) {
        this.mode = mode;
        this.useCase = useCase;
    }

    @Override
    public final void call(Object[] args) {
        int mode = this.mode;
        Object target = this.useCase;
        switch (mode) {
            case 0:
                ConfigUseCase.handleConfigAck((ConfigUseCase) target, args);
                return;
            case 1:
                MessageUseCase.handleMessageAck((MessageUseCase) target, args);
                return;
            default:
                SocketSessionUseCase.handleAuthenticationAck((SocketSessionUseCase) target, args);
                return;
        }
    }
}
