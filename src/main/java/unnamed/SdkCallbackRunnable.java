/*
 * A Runnable that defers one of twenty-two static calls, each taking the two captured objects as
 * its arguments. The constructor stores kind and both objects untouched. run() casts the objects
 * to the types the chosen branch expects, so a kind that does not match its objects fails with
 * ClassCastException only when run() executes. Kinds 15 to 18 and 20 pass a public SDK listener
 * together with an ad, error, native ad or string; the remaining kinds pass internal helper types.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.applovin.impl.l8;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.q8;
import com.applovin.impl.s8;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.lang.ref.WeakReference;

public final class SdkCallbackRunnable implements Runnable {
    public final int kind;
    /**
     * The first argument of the chosen call; its runtime type depends entirely on kind.
     */
    public final Object object;
    /**
     * The second argument, which may be an ad, listener, context, string, WebView, error, weak
     * reference or boxed Long, again selected by kind.
     */
    public final Object object2;

    public SdkCallbackRunnable(final int kind, final Object object, final Object object2) {
        this.kind = kind;
        this.object = object;
        this.object2 = object2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Any kind outside 0 to 20, including negative values, falls to this branch.
            default: {
                com.applovin.impl.x4.d((com.applovin.impl.x4)this.object, (com.applovin.impl.x4.b)this.object2);
                return;
            }
            case 20: {
                com.applovin.impl.x2.A((AppLovinAdVideoPlaybackListener)this.object, (AppLovinAd)this.object2);
                return;
            }
            case 19: {
                com.applovin.impl.x2.n((com.applovin.impl.p2)this.object, (String)this.object2);
                return;
            }
            case 18: {
                com.applovin.impl.x2.o((AppLovinNativeAdEventListener)this.object, (AppLovinNativeAd)this.object2);
                return;
            }
            case 17: {
                com.applovin.impl.x2.B((AppLovinPostbackListener)this.object, (String)this.object2);
                return;
            }
            case 16: {
                com.applovin.impl.x2.e((AppLovinNativeAdLoadListener)this.object, (AppLovinError)this.object2);
                return;
            }
            case 15: {
                com.applovin.impl.x2.c((AppLovinAdClickListener)this.object, (AppLovinAd)this.object2);
                return;
            }
            case 14: {
                // object2 is cast to Activity here but only to Context in kinds 6 and 10, so a
                // plain Context works for those kinds but not for this one.
                com.applovin.impl.v0.c((com.applovin.impl.v0)this.object, (Activity)this.object2);
                return;
            }
            case 13: {
                // Kind 13 takes the WebView as the first object, whereas kind 9 expects it as the
                // second.
                s8.c((WebView)this.object, (String)this.object2);
                return;
            }
            case 12: {
                com.applovin.impl.r2.b((com.applovin.impl.r2)this.object, (com.applovin.impl.sdk.ad.b)this.object2);
                return;
            }
            case 11: {
                com.applovin.impl.r2.e((com.applovin.impl.r2)this.object, (AppLovinAd)this.object2);
                return;
            }
            case 10: {
                com.applovin.impl.r2.a((com.applovin.impl.r2)this.object, (Context)this.object2);
                return;
            }
            case 9: {
                q8.e((q8)this.object, (WebView)this.object2);
                return;
            }
            case 8: {
                q8.f((q8)this.object, (String)this.object2);
                return;
            }
            case 7: {
                com.applovin.impl.q5.e((com.applovin.impl.q5)this.object, (AppLovinAdLoadListener)this.object2);
                return;
            }
            case 6: {
                com.applovin.impl.q3.b((com.applovin.impl.q3)this.object, (Context)this.object2);
                return;
            }
            case 5: {
                com.applovin.impl.p5.e((com.applovin.impl.p5)this.object, (com.applovin.impl.o3)this.object2);
                return;
            }
            case 4: {
                // Because of the cast to Long, a boxed Integer stored as object2 fails here, while
                // null passes the cast.
                com.applovin.impl.sdk.o.b((com.applovin.impl.sdk.o)this.object, (Long)this.object2);
                return;
            }
            case 3: {
                com.applovin.impl.sdk.m.c((com.applovin.impl.sdk.m)this.object, (AppLovinBidTokenCollectionListener)this.object2);
                return;
            }
            case 2: {
                // object2 must be the WeakReference itself, not the object it refers to.
                l8.a((l8)this.object, (WeakReference)this.object2);
                return;
            }
            case 1: {
                com.applovin.impl.l6.f((com.applovin.impl.l6)this.object, (MaxErrorImpl)this.object2);
                return;
            }
            case 0: {
                // Kind 0 carries an SDK initialization configuration as its second object.
                com.applovin.impl.sdk.l.n((com.applovin.impl.sdk.l)this.object, (AppLovinSdkInitializationConfiguration)this.object2);
            }
        }
    }}
