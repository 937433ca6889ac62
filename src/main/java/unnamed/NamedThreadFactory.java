/*
 * Creates threads by delegating to one of two thread helpers chosen by kind, passing the stored
 * name and daemon flag along with each runnable.
 */
package unnamed;

import com.applovin.shadow.okhttp3.internal.Util;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(int i, String str, boolean z) {
        this.kind = i;
        this.name = str;
        this.daemon = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.kind;
        boolean z = this.daemon;
        String str = this.name;
        switch (i) {
            case 0:
                // Kind 0 uses the shaded Util.b; every other kind uses okhttp3's _UtilJvmKt.a with
                // the same arguments.
                return Util.b(str, z, runnable);
            default:
                return _UtilJvmKt.a(str, z, runnable);
        }
    }
}
