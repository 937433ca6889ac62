/*
 * Defers one result-delivery call so it runs later as a Runnable, with mode choosing among
 * activity-result, profile-writer and ad SDK callbacks. run casts the stored target and payload to
 * the types its mode expects and passes them on together with the stored int code. Modes 0 and 1
 * deliver to an activity result registry, 2 to a DeviceProfileWriter, 3 to a MaxAdPlacer, 4 to a
 * postback listener, and any other mode to an ad reward listener. Nothing is returned, and a
 * target or payload of the wrong type makes run throw ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.Collection;

public final class ResultDispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int code;
    public final Object payload;

    /**
     * The two constructors differ only in whether the int or the Object comes second; both fill
     * the same fields, so argument order picks the constructor, not the behaviour.
     */
    public ResultDispatchRunnable(Object target, int code, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    public ResultDispatchRunnable(Object target, Object payload, int code, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int resultCode = this.code;
        Object result = this.payload;
        Object target = this.target;

        switch (mode) {
            case 0:
                // Forwards the code and the synchronous result's a value to the holder's a method.
                ComponentActivity$activityResultRegistry$1 holder = (ComponentActivity$activityResultRegistry$1) target;
                ActivityResultContract.SynchronousResult syncResult = (ActivityResultContract.SynchronousResult) result;
                holder.a(resultCode, syncResult.a);
                return;

            case 1:
                ActivityResultRegistry registry = (ComponentActivity$activityResultRegistry$1) target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) result;
                // Turns a failed IntentSender launch into a result Intent that carries the
                // exception as an extra, under the contract's action.
                Intent fallbackIntent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                // The registry's b receives the code, a fixed 0 and the built Intent.
                registry.b(resultCode, 0, fallbackIntent);
                return;

            case 2:
                DeviceProfileWriter writer = (DeviceProfileWriter) target;
                // The payload goes to writer.b's b method without a cast, so its type is whatever
                // that method accepts.
                writer.b.b(resultCode, result);
                return;

            case 3:
                MaxAdPlacer adPlacer = (MaxAdPlacer) target;
                Collection items = (Collection) result;
                MaxAdPlacer.b(adPlacer, resultCode, items);
                return;

            case 4:
                AppLovinPostbackListener postbackListener = (AppLovinPostbackListener) target;
                String response = (String) result;
                com.applovin.impl.x2.m(postbackListener, response, resultCode);
                return;

            // Default covers 5 and every other mode value.
            default:
                AppLovinAdRewardListener rewardListener = (AppLovinAdRewardListener) target;
                AppLovinAd ad = (AppLovinAd) result;
                com.applovin.impl.x2.M(rewardListener, ad, resultCode);
                return;
        }
    }
}
