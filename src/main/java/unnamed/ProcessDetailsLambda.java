/*
 * Supplies one of two process-related values for a ProcessDataManagerImpl, chosen by kind and
 * computed anew on each invoke.
 */
package unnamed;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.ProcessDetails;
import com.google.firebase.sessions.ProcessDetailsProvider;

import kotlin.jvm.functions.Function0;

public final class ProcessDetailsLambda implements Function0 {
    public final int kind;
    public final ProcessDataManagerImpl manager;

    public ProcessDetailsLambda(ProcessDataManagerImpl processDataManagerImpl, int i) {
        this.kind = i;
        this.manager = processDataManagerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ProcessDataManagerImpl processDataManagerImpl = this.manager;
        switch (i) {
            case 0:
                // Reads the manager's e holder, casts its value to ProcessDetails and returns that
                // object's a field; any other value type throws ClassCastException.
                return ((ProcessDetails) processDataManagerImpl.e.getValue()).a;
            default:
                // Any nonzero kind asks ProcessDetailsProvider.b using the manager's a field.
                return ProcessDetailsProvider.b(processDataManagerImpl.a);
        }
    }
}
