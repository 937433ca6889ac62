/*
 * Context-bound startup runnable whose kind picks an AppCompatDelegate call, scheduling the
 * profile installation, performing that installation, or a com.applovin.impl.i1.c call.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final /* synthetic */ Context context;
    public final /* synthetic */ int kind;

    public /* synthetic */ StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                AppCompatDelegate.K(context);
                break;
            case 1:
                // runs the profile install on a single background thread
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Kind 1 returns right after scheduling: with no core threads, at most one worker
                // and a keep-alive of 0, the pool starts a single thread for the queued kind 2
                // task, and that thread can end once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, timeUnit, queue).execute(new StartupTask(context, 2));
                break;
            case 2:
                ProfileInstaller.b(context, new ProfileInstallResultCallback(0), ProfileInstaller.a, false);
                break;
            default:
                com.applovin.impl.i1.c(context);
                break;
        }
    }
}
