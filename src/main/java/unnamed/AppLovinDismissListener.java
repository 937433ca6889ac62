/*
 * Routes a dialog dismissal to one of two AppLovin handlers, picked by the mode fixed at
 * construction; the stored subscriber is cast to the handler's class and passed along with the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.applovin.communicator.AppLovinCommunicatorSubscriber;

public final class AppLovinDismissListener implements DialogInterface.OnDismissListener {

    public final AppLovinCommunicatorSubscriber subscriber;
    public final int mode;

    public AppLovinDismissListener(AppLovinCommunicatorSubscriber appLovinCommunicatorSubscriber, int i) {
        this.mode = i;
        this.subscriber = appLovinCommunicatorSubscriber;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int mode = this.mode;
        AppLovinCommunicatorSubscriber subscriber = this.subscriber;
        switch (mode) {
            case 0:
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) subscriber, dialogInterface);
                return;
            // Every mode other than 0 lands here; a subscriber that is not a com.applovin.impl.l
            // throws ClassCastException.
            default:
                com.applovin.impl.l.c((com.applovin.impl.l) subscriber, dialogInterface);
                return;
        }
    }
}
