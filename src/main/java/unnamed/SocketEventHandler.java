/*
 * Event dispatcher that hands the received argument array, with the captured SocketRepositoryImpl,
 * to one of seventeen static handlers on that repository, chosen by type. invoke returns whatever
 * that handler returns. The argument arrives untyped and is cast to Object[], so any other value
 * makes invoke throw ClassCastException before the handler runs.
 */
package unnamed;

import com.mivavan.chat.app.data.repository.SocketRepositoryImpl;

import kotlin.jvm.functions.Function1;

/**
 * Esta classe lida com diferentes tipos de eventos de soquete por meio de métodos delegados
 * em um SocketRepositoryImpl, identificado por uma constante inteira.
 *
 * Ela implementa a interface Function1 para processar eventos de soquete com base no
 * tipo fornecido durante a construção.
 */
public final class SocketEventHandler implements Function1 {
    public final int type;
    public final SocketRepositoryImpl repository;

    public SocketEventHandler(SocketRepositoryImpl repository, int type) {
        this.type = type;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object args) {
        // Type values are positional and follow case order. For example, an instance built with
        // type 8 sends its arguments to onCheckNickname, and one built with 13 sends them to
        // onDisconnect. Type 16, and every value outside 0 to 15 including negatives, reaches
        // onPresence. Giving an existing number a new case would therefore change which handler
        // its instances reach.
        switch (this.type) {
            case 0:
                return SocketRepositoryImpl.onConnect(this.repository, (Object[]) args);
            case 1:
                return SocketRepositoryImpl.onMessage(this.repository, (Object[]) args);
            case 2:
                return SocketRepositoryImpl.onUpdateTalk(this.repository, (Object[]) args);
            case 3:
                return SocketRepositoryImpl.onSyncTalk(this.repository, (Object[]) args);
            case 4:
                return SocketRepositoryImpl.onTyping(this.repository, (Object[]) args);
            case 5:
                return SocketRepositoryImpl.onUpdateProfile(this.repository, (Object[]) args);
            case 6:
                return SocketRepositoryImpl.onCreatedProfile(this.repository, (Object[]) args);
            case 7:
                return SocketRepositoryImpl.onUser(this.repository, (Object[]) args);
            case 8:
                return SocketRepositoryImpl.onCheckNickname(this.repository, (Object[]) args);
            case 9:
                return SocketRepositoryImpl.onConfigs(this.repository, (Object[]) args);
            case 10:
                return SocketRepositoryImpl.onAlert(this.repository, (Object[]) args);
            case 11:
                return SocketRepositoryImpl.onSearchResponse(this.repository, (Object[]) args);
            case 12:
                return SocketRepositoryImpl.onAuthenticationResponse(this.repository, (Object[]) args);
            case 13:
                return SocketRepositoryImpl.onDisconnect(this.repository, (Object[]) args);
            case 14:
                return SocketRepositoryImpl.onConnectError(this.repository, (Object[]) args);
            case 15:
                return SocketRepositoryImpl.onConnecting(this.repository, (Object[]) args);
            default:
                return SocketRepositoryImpl.onPresence(this.repository, (Object[]) args);
        }
    }
}
