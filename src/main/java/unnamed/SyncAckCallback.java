/*
 * A socket.io acknowledgement callback that forwards the ack arguments, together with a captured
 * Sync, to a handler on either TalkUseCase or BillingUseCase. The index chosen at construction
 * picks the handler and also fixes the type that target must have.
 */
package unnamed;

import com.mivavan.chat.app.data.entity.Sync;
import com.mivavan.chat.app.data.usecase.BillingUseCase;
import com.mivavan.chat.app.data.usecase.TalkUseCase;

import io.socket.client.Ack;

public final class SyncAckCallback implements Ack {
    public final int caseIndex;
    public final Object target;
    public final Sync sync;

    public SyncAckCallback(Object obj, Sync sync, int i) {
        this.caseIndex = i;
        this.target = obj;
        this.sync = sync;
    }

    @Override // io.socket.client.Ack
    public final void call(Object[] objArr) {
        // Indices 0 through 3 cast target to TalkUseCase, so a BillingUseCase paired with those
        // indices throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                TalkUseCase.handleSyncAck((TalkUseCase) this.target, this.sync, objArr);
                return;
            case 1:
                TalkUseCase.handleSyncResponse((TalkUseCase) this.target, this.sync, objArr);
                return;
            case 2:
                TalkUseCase.handleSyncReply((TalkUseCase) this.target, this.sync, objArr);
                return;
            case 3:
                TalkUseCase.handleSyncResult((TalkUseCase) this.target, this.sync, objArr);
                return;
            // Any index outside 0 to 3 sends the ack to BillingUseCase, so target must be a
            // BillingUseCase.
            default:
                BillingUseCase.sendBillingAck((BillingUseCase) this.target, this.sync, objArr);
                return;
        }
    }
}
