/*
 * Reacts to the FirebaseApp moving between foreground and background. On entering the foreground
 * it takes the heartbeat controller from the app's h provider and calls its c method. It takes no
 * action when the app goes to the background.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class HeartbeatStateListener implements FirebaseApp.BackgroundStateChangeListener {
    public final FirebaseApp firebaseApp;

    public HeartbeatStateListener(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    @Override // com.google.firebase.FirebaseApp.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean isBackground) {
        if (!isBackground) {
            ((DefaultHeartBeatController) this.firebaseApp.h.get()).c();
        } else {
            Object obj = FirebaseApp.k;
        }
    }
}
