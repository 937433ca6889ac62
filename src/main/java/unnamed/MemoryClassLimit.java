/*
 * Computes a byte budget as a fraction of the app's per-process memory class. It asks
 * ActivityManager for the large memory class when the application's flags mark a large heap, and
 * for the normal class otherwise. The result in megabytes is converted to bytes and scaled by
 * fraction.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import kotlin.jvm.functions.Function0;

public final class MemoryClassLimit implements Function0 {
    public final Context context;
    public final double fraction;

    public MemoryClassLimit(double fraction, Context context) {
        this.fraction = fraction;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        double fraction = this.fraction;
        // Kept when any step below throws. This includes the NullPointerException from getClass
        // when getSystemService returns null.
        int memClass = 256;
        try {
            Object activity = context.getSystemService(ActivityManager.class);
            activity.getClass();

            ActivityManager manager = (ActivityManager) activity;
            boolean largeHeap = false;

            ApplicationInfo info = context.getApplicationInfo();

            if ((info.flags & 1048576) != 0) {
                largeHeap = true;
            }

            if (largeHeap) {
                memClass = manager.getLargeMemoryClass();
            } else {
                memClass = manager.getMemoryClass();
            }
        } catch (Exception e) {
            // Keep the default memory class.
        }

        // The long literal keeps the product in 64-bit arithmetic. With fraction 0.25 and memClass
        // 256, the result is 256 * 1048576 * 0.25 = 67108864; the cast truncates any fraction
        // toward zero.
        return Long.valueOf((long) (fraction * (memClass * 1048576L)));
    }
}
