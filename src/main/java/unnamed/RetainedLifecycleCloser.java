/*
 * Clears a retained lifecycle on close by notifying each registered OnClearedListener, but only on
 * the main thread. The main thread is looked up from the main Looper and cached in ThreadUtil.a.
 */
package unnamed;

import android.os.Looper;

import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Iterator;

public final class RetainedLifecycleCloser implements Closeable {
    public final RetainedLifecycleImpl lifecycle;

    public RetainedLifecycleCloser(RetainedLifecycleImpl retainedLifecycleImpl) {
        this.lifecycle = retainedLifecycleImpl;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        Thread thread = ThreadUtil.a;
        if (thread == null) {
            // The cache is filled lazily on first use, so later calls compare against the same
            // thread object.
            ThreadUtil.a = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == ThreadUtil.a) {
            // The listener set is cast to HashSet, whose iteration order is unspecified, so
            // listeners must not rely on being cleared in any particular order.
            HashSet hashSet = (HashSet) this.lifecycle.a;
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ((RetainedLifecycle.OnClearedListener) it.next()).onCleared();
            }
            return;
        }
        // Reached from any other thread, in which case no listener has been notified.
        ThrowHelperConstructor.throwIllegalState("Must be called on the Main thread.");
    }
}
