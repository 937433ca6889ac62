/*
 * A critical section for the datatransport SynchronizationGuard. It calls one of two methods on
 * the uploader's c field with the stored transport context and returns that method's result. Kind
 * 0 calls F and every other kind calls S.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploadCriticalSection(final Uploader uploader, final TransportContext transportContext, final int kind) {
        this.kind = kind;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            default: {
                return this.uploader.c.S(this.transportContext);
            }
            case 0: {
                return this.uploader.c.F(this.transportContext);
            }
        }
    }}
