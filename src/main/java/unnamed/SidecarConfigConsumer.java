/*
 * Consumer holding a SidecarCompat and an Activity; accept only casts the incoming value to
 * Configuration, so a value of another type throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.window.layout.adapter.sidecar.SidecarCompat;

public final class SidecarConfigConsumer implements Consumer {
    public final SidecarCompat sidecar;
    public final Activity activity;

    public SidecarConfigConsumer(SidecarCompat sidecar, Activity activity) {
        this.sidecar = sidecar;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        Configuration configuration = (Configuration) value;
    }
}
