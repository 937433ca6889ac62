/*
 * Routes many callback interfaces to a single object whose meaning depends on kind. Methods that
 * serve several uses switch on kind and cast target to match. The single-use methods ignore kind
 * and cast target directly. Whoever builds an instance must pair the kind with the target type
 * that the invoked interface method expects. A mismatch is not detected until a cast fails at
 * callback time, and any kind a switch does not list falls into that switch's default branch.
 */
package unnamed;

import android.text.StaticLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

import com.applovin.impl.u7;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.mivavan.chat.app.ui.media.SendImageActivity;
import com.mivavan.chat.app.ui.talks.TalkListActivity;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import okhttp3.internal._UtilJvmKt;

public final class CallbackAdapter2 implements ActivityResultCallback, OnSuccessListener, OnCompleteListener, StaticLayoutBuilderConfigurer, SynchronizationGuard.CriticalSection, EventListener.Factory, Continuation, okhttp3.EventListener.Factory, Function, com.applovin.impl.sdk.d.b, MaxAdapter.OnCompletionListener, com.applovin.impl.x4.b, com.applovin.impl.c4.a_2, com.applovin.impl.v0.c, com.applovin.impl.w3.b {
    public final int kind;
    public final Object target;

    /**
     * kind is fixed at construction; one instance may be registered as several of these
     * interfaces, but each branch reads target through its own cast.
     */
    public CallbackAdapter2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void a(boolean z, Object obj, Object obj2) {
        // Kinds 16 and 20 forward to h6.e and x4.b. Every other kind is treated as the y1 case,
        // whose two objects are cast to Void, so any non-null object there fails the cast.
        switch (this.kind) {
            case 16:
                com.applovin.impl.h6.e((com.applovin.impl.h6) this.target, z, (com.applovin.impl.t2) obj, (Exception) obj2);
                break;
            case 20:
                com.applovin.impl.x4.b((com.applovin.impl.x4.a_2) this.target, z, obj, obj2);
                break;
            default:
                com.applovin.impl.y1.l((com.applovin.impl.y1) this.target, z, (Void) obj, (Void) obj2);
                break;
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Kinds 12 and 13 use the AdRequestMapper and c3 targets; any other kind is handled by
        // u7.e1. All three take the argument as an m5.
        switch (this.kind) {
            case 12:
                return com.applovin.impl.sdk.ad.b.A((AdRequestMapper) this.target, (com.applovin.impl.m5) obj);
            case 13:
                return com.applovin.impl.c3.t((com.applovin.impl.c3) this.target, (com.applovin.impl.m5) obj);
            default:
                return u7.e1((u7) this.target, (com.applovin.impl.m5) obj);
        }
    }

    @Override // com.applovin.shadow.okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Each branch runs as a SynchronizationGuard critical section. Kinds 4 and 5 return the
        // store call's result, while 6 and the default return null after their side effects.
        switch (this.kind) {
            case 4:
                return ((ClientHealthMetricsStore) this.target).c();
            case 5:
                return ((EventStore) this.target).f();
            case 6:
                ((Uploader) this.target).i.a();
                return null;
            default:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                // Every element of b.r() is cast to TransportContext and passed to c.a with the
                // constant 1; an empty iterable makes no call.
                Iterator it = ((Iterable) workInitializer.b.r()).iterator();
                while (it.hasNext()) {
                    workInitializer.c.a((TransportContext) it.next(), 1);
                }
                return null;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        SendImageActivity.handleCropActivityResult((SendImageActivity) this.target, (ActivityResult) obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Kind 2 hands the finished Task to the activity; any other kind treats target as a
        // ScheduledFuture and ignores the task.
        switch (this.kind) {
            case 2:
                TalkListActivity.onTaskCompleted((TalkListActivity) this.target, task);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override // com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        com.applovin.impl.mediation.f.b((com.applovin.impl.x4) this.target, initializationStatus, str);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // The success result is passed unchanged to the action's invoke.
        AgreementsSubmitAction action = (AgreementsSubmitAction) this.target;
        int credentialStateVersion = SignalCredentialStateController.e;
        action.invoke(obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        ExecutorService executor = Utils.a;
        // Counting down releases any thread waiting on the latch once the count reaches zero. The
        // task's outcome is not examined, and null is returned as the continuation result.
        latch.countDown();
        return null;
    }

    @Override // okhttp3.EventListener.Factory
    public okhttp3.EventListener create(okhttp3.Call call) {
        return _UtilJvmKt.b((okhttp3.EventListener) this.target, call);
    }

    @Override // com.google.android.material.internal.StaticLayoutBuilderConfigurer
    public void configure(StaticLayout.Builder builder) {
        // Copies the break strategy reported by the target's u field, so the built layout breaks
        // lines the same way.
        builder.setBreakStrategy(((TextInputLayout) this.target).u.getBreakStrategy());
    }

    @Override
    public void a(com.applovin.impl.v0.b bVar) {
        com.applovin.impl.v0.a((com.applovin.impl.v0) this.target, bVar);
    }

    @Override
    public void a(int i) {
        ((com.applovin.impl.r5) this.target).a(i);
    }

    @Override
    public void a(com.applovin.impl.sdk.d.a_2 aVar) {
        com.applovin.impl.sdk.e.d((com.applovin.impl.sdk.e) this.target, aVar);
    }

    @Override
    public Object a(Object obj) {
        // Both target and argument must be Long; y3.c receives them in that order.
        return com.applovin.impl.y3.c((Long) this.target, (Long) obj);
    }
}
