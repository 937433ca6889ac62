package unnamed;

import com.mivavan.chat.app.data.usecase.PresenceUseCase;

import io.socket.client.Ack;

/**
 * Este classe lida com diferentes tipos de confirmações de presença, delegando para métodos específicos em PresenceUseCase
 * dependendo do tipo dado no construtor.
 */
public final class PresenceAckHandler implements Ack {
    public final int type;
    public final PresenceUseCase useCase;

    public PresenceAckHandler(PresenceUseCase useCase, int type) {
        this.type = type;
        this.useCase = useCase;
    }

    /**
     * The acknowledgement arguments are passed on as received, whatever their length. Type 0
     * routes to the presence check and every other value to the match handler.
     */
    @Override // io.socket.client.Ack
    public final void call(Object[] args) {
        switch (this.type) {
            case 0:
                PresenceUseCase.onCheckPresenceAck(this.useCase, args);
                return;
            default:
                PresenceUseCase.onMatchAck(this.useCase, args);
                return;
        }
    }
}
