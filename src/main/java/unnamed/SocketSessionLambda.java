/*
 * Defers one of two SocketSessionUseCase actions, picked by kind, until invoked, and returns
 * whatever that action returns.
 */
package unnamed;

import com.mivavan.chat.app.data.usecase.SocketSessionUseCase;

import kotlin.jvm.functions.Function0;

public final class SocketSessionLambda implements Function0 {
    public final int kind;
    public final SocketSessionUseCase useCase;

    public SocketSessionLambda(SocketSessionUseCase socketSessionUseCase, int i) {
        this.kind = i;
        this.useCase = socketSessionUseCase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        SocketSessionUseCase socketSessionUseCase = this.useCase;
        switch (i) {
            case 0:
                // Kind 0 runs logoutOnFirebaseFailure; any other kind runs
                // revalidateAuthentication.
                return SocketSessionUseCase.logoutOnFirebaseFailure(socketSessionUseCase);
            default:
                return SocketSessionUseCase.revalidateAuthentication(socketSessionUseCase);
        }
    }
}
