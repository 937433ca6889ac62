/*
 * A Provider whose result depends on kind. 0 gives the shared empty set from Collections, 1 calls
 * ExecutorsRegistrar.a() again on every get, and any other value gives null.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class SuppliedProvider implements Provider {
    public final int kind;

    public SuppliedProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Collections.EMPTY_SET;
            case 1:
                return ExecutorsRegistrar.a();
            default:
                return null;
        }
    }
}
