/*
 * Static helpers build the platform credential exceptions for clear, create and get failures from
 * a type string and a message. The class also has three empty methods.
 */
package unnamed;

import android.credentials.ClearCredentialStateException;
import android.credentials.CreateCredentialException;
import android.credentials.GetCredentialException;

public abstract class CredentialExceptions {
    /**
     * This method and the next two have empty bodies, so calling them has no effect.
     */
    public static void doNothing() {}

    public static void skip() {}

    public static void pass() {}

    public static ClearCredentialStateException newClearCredentialStateException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }

    public static CreateCredentialException newCreateCredentialException(String type, String message) {
        return new CreateCredentialException(type, message);
    }

    public static GetCredentialException newGetCredentialException(String type, String message) {
        return new GetCredentialException(type, message);
    }
}
