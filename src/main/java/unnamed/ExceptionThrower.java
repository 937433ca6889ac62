/*
 * Static helpers that always throw: a bare RemoteException, or an IllegalStateException wrapping
 * the given cause.
 */
package unnamed;

import android.os.RemoteException;

public final class ExceptionThrower {
    public static void throwRemoteException() throws RemoteException {
        throw new RemoteException();
    }

    public static void throwIllegalState(Throwable issue) {
        throw new IllegalStateException(issue);
    }
}
