/*
 * Implements several callback interfaces in one class, so a single object holding three captured
 * values can serve as a Play services task callback, a data-transport critical section, a UMP
 * consent listener or one of the MediationServiceImpl-related listeners. Each interface method
 * casts owner, argument and extra to the types its target needs and forwards them to a static
 * handler. Only the two `a` overloads that receive a value or a pair also branch on kind. The
 * captured objects must match the interface an instance is registered for, otherwise the casts
 * throw ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.q8;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.mivavan.chat.app.data.usecase.FirebaseSocketSessionAuthGateway;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class MultiCallbackAdapter implements Continuation, SynchronizationGuard.CriticalSection, OnCompleteListener, com.applovin.impl.x4.a_2, ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, com.applovin.impl.w2.a_2, com.applovin.impl.x4.b {
    /**
     * Read only by the one-value and two-value `a` overloads; every other callback ignores it.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    public MultiCallbackAdapter(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override // com.applovin.impl.x4.a_2
    public void a(Object obj) {
        int i = this.kind;
        Object obj2 = this.extra;
        Object obj3 = this.argument;
        MediationServiceImpl mediationServiceImpl = (MediationServiceImpl) this.owner;
        switch (i) {
            case 3:
                // Kind 3 sends a c3 and an a_2.a_3 to MediationServiceImpl.i. Every other kind
                // sends an h and an x4 to MediationServiceImpl.a, and in both branches the
                // received value is cast to String.
                MediationServiceImpl.i(mediationServiceImpl, (com.applovin.impl.c3) obj3, (com.applovin.impl.mediation.ads.a_2.a_3) obj2, (String) obj);
                break;
            default:
                MediationServiceImpl.a(mediationServiceImpl, (com.applovin.impl.mediation.h) obj3, (com.applovin.impl.x4) obj2, (String) obj);
                break;
        }
    }

    @Override // com.applovin.impl.x4.b
    public void a(com.applovin.impl.n2 n2, com.applovin.impl.v2 v2) {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.argument;
        Object obj3 = this.owner;
        switch (i) {
            case 7:
                // Kind 7 forwards to com.applovin.impl.p with an l and an n; any other kind
                // forwards to com.applovin.impl.q with a List and an l, in a different argument
                // order.
                com.applovin.impl.p.a((com.applovin.impl.p) obj3, (com.applovin.impl.sdk.l) obj2, (com.applovin.impl.n) obj, n2, v2);
                return;
            default:
                com.applovin.impl.q.a((com.applovin.impl.q) obj3, (List) obj2, (com.applovin.impl.sdk.l) obj, n2, v2);
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.owner;
        TransportContext transportContext = (TransportContext) this.argument;
        EventInternal eventInternal = (EventInternal) this.extra;
        // The event is persisted before the schedule request is made with argument 1, so the store
        // already holds the event when scheduling starts. The method returns null because the
        // critical section yields no result.
        defaultScheduler.eventStore.persist(transportContext, eventInternal);
        defaultScheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Here owner and extra are both Function0 callbacks and argument is the gateway; all three
        // are passed to onRefreshTokenComplete together with the completed task.
        FirebaseSocketSessionAuthGateway.onRefreshTokenComplete((Function0) this.owner, (FirebaseSocketSessionAuthGateway) this.argument, (Function0) this.extra, task);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        // The FormError captured in extra is passed along with the newly reported formError.
        com.applovin.impl.privacy.cmp.a_2.c((com.applovin.impl.privacy.cmp.a_2) this.owner, (com.applovin.impl.privacy.cmp.a_2.a_3) this.argument, (FormError) this.extra, formError);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a_2.b((com.applovin.impl.privacy.cmp.a_2) this.owner, (Activity) this.argument, (com.applovin.impl.privacy.cmp.a_2.a_3) this.extra);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.owner;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
        CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.extra;
        // Copies the task's outcome into the completion source. Success copies the result and a
        // failure with an exception copies that exception; the trySet calls leave an already
        // completed source unchanged. A task with neither outcome flips the shared AtomicBoolean.
        // With the flag starting false, the first such task only sets it to true, and a second one
        // sees true and cancels the token source.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        } else if (atomicBoolean.getAndSet(true)) {
            cancellationTokenSource.cancel();
        }
        // The returned task always completes with null, so the outcome reaches callers only
        // through the TaskCompletionSource.
        return Tasks.forResult(null);
    }

    @Override // com.applovin.impl.w2.a_2
    public void a(boolean z, Object obj, Object obj2) {
        // Forwards the success flag and the two strings received from the postback call, together
        // with the captured listener and string.
        q8.a((q8) this.owner, (AppLovinPostbackListener) this.argument, (String) this.extra, z, (String) obj, (String) obj2);
    }
}
