/*
 * One class serves two unrelated callbacks, and its fields hold different types depending on the
 * constructor used. Built from an Uploader and a TransportContext, it is meant to run as a
 * critical section. Built from a session id and StaticSessionData, it is meant to act as a
 * deferred handler. Calling the method that doesn't match the constructor throws
 * ClassCastException on the field casts.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsSessionTask implements Deferred.DeferredHandler, SynchronizationGuard.CriticalSection {
    public final Object source;
    public final Object details;
    public final long time;

    public CrashlyticsSessionTask(Uploader uploader, TransportContext transportContext, long time) {
        this.source = uploader;
        this.details = transportContext;
        this.time = time;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // Valid only after the session-id constructor; passes the id, time and session data to the
        // provided component's c.
        String sessionId = (String) this.source;
        StaticSessionData staticSessionData = (StaticSessionData) this.details;
        ((CrashlyticsNativeComponent) provider.get()).c(sessionId, this.time, staticSessionData);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        Uploader uploader = (Uploader) this.source;
        TransportContext transportContext = (TransportContext) this.details;
        // Adds time to the value from uploader.g.a() and passes the sum, with the context, to
        // uploader.c.i0. Returns null because the section has no result.
        uploader.c.i0(uploader.g.a() + this.time, transportContext);
        return null;
    }

    public CrashlyticsSessionTask(String sessionId, long time, StaticSessionData staticSessionData) {
        this.source = sessionId;
        this.time = time;
        this.details = staticSessionData;
    }
}
