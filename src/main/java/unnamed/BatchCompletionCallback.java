/*
 * Runs a stored action once a Facebook Graph request batch reports completion.
 */
package unnamed;

import com.facebook.GraphRequestBatch;

public final class BatchCompletionCallback implements GraphRequestBatch.Callback {

    public final com.facebook.b action;

    public BatchCompletionCallback(com.facebook.b action) {
        this.action = action;
    }

    @Override
    public final void a(GraphRequestBatch batch) {
        // Throws NullPointerException for a null batch before the action runs.
        batch.getClass();
        action.run();
    }
}
