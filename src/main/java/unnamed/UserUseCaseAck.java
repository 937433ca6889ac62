/*
 * Socket acknowledgement that hands the server's reply arguments to one of five static handlers on
 * the held user use case, picked by the variant.
 */
package unnamed;

import com.mivavan.chat.app.data.usecase.UserUseCase;

import io.socket.client.Ack;

public final class UserUseCaseAck implements Ack {
    public final int variant;
    public final UserUseCase userUseCase;

    public UserUseCaseAck(UserUseCase userUseCase, int i) {
        this.variant = i;
        this.userUseCase = userUseCase;
    }

    @Override
    public final void call(Object[] objArr) {
        // 0 goes to the offer handler, 1 to handleAckResult, 2 to block, 3 to edit and any other
        // value to delete; the reply array is passed on unchanged.
        switch (this.variant) {
            case 0:
                UserUseCase.handleFriendOfferAck(this.userUseCase, objArr);
                return;
            case 1:
                UserUseCase.handleAckResult(this.userUseCase, objArr);
                return;
            case 2:
                UserUseCase.handleFriendBlockAck(this.userUseCase, objArr);
                return;
            case 3:
                UserUseCase.handleFriendEditAck(this.userUseCase, objArr);
                return;
            default:
                UserUseCase.handleFriendDeleteAck(this.userUseCase, objArr);
                return;
        }
    }
}
