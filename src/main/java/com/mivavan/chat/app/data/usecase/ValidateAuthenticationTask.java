/*
 * Wraps one SocketSessionUseCase as a no-argument Kotlin function, so a validation step can be
 * passed around and run later. invoke() picks the step from the stored mode.
 */
package com.mivavan.chat.app.data.usecase;

import kotlin.jvm.functions.Function0;

/* Runs one of the authentication validation steps, selected by mode. */
public final class ValidateAuthenticationTask implements Function0 {

    public final int mode;

    public final SocketSessionUseCase socketSessionUseCase;

    public ValidateAuthenticationTask(SocketSessionUseCase socketSessionUseCase, int mode) {
        this.mode = mode;
        this.socketSessionUseCase = socketSessionUseCase;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        SocketSessionUseCase socketSessionUseCase = this.socketSessionUseCase;
        // Mode 0 subscribes and enqueues authentication. Every other value, such as 1 or -1, falls
        // through to the retry of the Firebase user.
        switch (mode) {
            case 0:
                return SocketSessionUseCase$validateAuthentication$1.subscribeAndEnqueueAuth(socketSessionUseCase);
            default:
                return SocketSessionUseCase$validateAuthentication$1.retryFirebaseUser(socketSessionUseCase);
        }
    }
}
