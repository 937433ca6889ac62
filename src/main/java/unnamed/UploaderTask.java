/*
 * Runs one of two queued jobs: for type 0, an Uploader step on a TransportContext; otherwise, a
 * call into com.applovin.impl.sdk.m with the stored values. The Uploader step first runs an
 * EventStore-based section through the SynchronizationGuard. It then uploads directly when a
 * network is connected, or runs an UploaderScheduleSection through the guard when not. If the
 * guard throws, it hands off to the WorkScheduler with count + 1. The Runnable in third runs last
 * in every case.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploaderTask implements Runnable {

    public final int type;

    public final Object first;

    public final Object second;

    public final int count;

    public final Object third;

    /**
     * The argument order differs from the field order: count comes first and type second.
     */
    public UploaderTask(int count, int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.count = count;
        this.third = third;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object third = this.third;
        int count = this.count;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Uploader uploader = (Uploader) first;
                TransportContext transportContext = (TransportContext) second;
                Runnable runnable = (Runnable) third;
                SynchronizationGuard synchronizationGuard = uploader.f;
                try {
                    EventStore eventStore = uploader.c;
                    // A null EventStore throws NullPointerException here, which the catch does not
                    // handle, though finally still runs the Runnable.
                    Objects.requireNonNull(eventStore);
                    synchronizationGuard.b(new CallbackAdapter2(eventStore, 5));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
                    // A null NetworkInfo is treated the same as a disconnected one and takes the
                    // scheduling path.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.a(transportContext, count);
                        return;
                    }
                    synchronizationGuard.b(new UploaderScheduleSection(uploader, transportContext, count));
                    return;
                } catch (SynchronizationException unused) {
                    // The guard failed, so hand the work to the scheduler with the next attempt number.
                    WorkScheduler workScheduler = uploader.d;
                    int i3 = count + 1;
                    workScheduler.a(transportContext, i3);
                    return;
                } finally {
                    // Runs after a direct upload, after the scheduling fallback, after the catch
                    // and when any other exception escapes, so third's Runnable runs exactly once
                    // per run().
                    runnable.run();
                }
            default:
                // first is the instance, count goes in as the int argument, and second and third
                // are Strings.
                com.applovin.impl.sdk.m.a((com.applovin.impl.sdk.m) first, (String) second, count, (String) third);
                return;
        }
    }
}
