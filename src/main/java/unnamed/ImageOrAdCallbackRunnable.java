/*
 * A Runnable that stores four untyped values and a boolean and, when run, casts them for one of
 * two callback deliveries. Index 0 builds an ImageResponse from a request, exception, flag and
 * bitmap and hands it to the request's callback. Any other index forwards an ad, the flag, a g3
 * object and a MaxError to a static method on MaxFullscreenAdImpl.b. The order of the
 * constructor's arguments must match the casts in run.
 */
package unnamed;

import android.graphics.Bitmap;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.facebook.internal.ImageDownloader;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;

public final class ImageOrAdCallbackRunnable implements Runnable {
    public final int caseIndex;
    public final Object receiver;
    public final Object subject;
    public final boolean flag;
    public final Object payload;
    public final Object result;

    public ImageOrAdCallbackRunnable(Object obj, Object obj2, boolean z, Object obj3, Object obj4, int i) {
        this.caseIndex = i;
        this.receiver = obj;
        this.subject = obj2;
        this.flag = z;
        this.payload = obj3;
        this.result = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                // In case 0, receiver holds the ImageRequest, subject the Exception, payload the
                // Bitmap and result the Callback.
                ImageRequest imageRequest = (ImageRequest) this.receiver;
                Exception exc = (Exception) this.subject;
                boolean z = this.flag;
                Bitmap bitmap = (Bitmap) this.payload;
                ImageRequest.Callback callback = (ImageRequest.Callback) this.result;
                ImageDownloader imageDownloader = ImageDownloader.a;
                // Calling getClass on the request throws NullPointerException before the callback
                // is reached if receiver is null.
                imageRequest.getClass();
                callback.e(new ImageResponse(imageRequest, exc, z, bitmap));
                return;
            default:
                // For any other index the fields map in order: receiver, ad, flag, g3 payload,
                // error.
                MaxFullscreenAdImpl.b.c((MaxFullscreenAdImpl.b) this.receiver, (MaxAd) this.subject, this.flag, (com.applovin.impl.g3) this.payload, (MaxError) this.result);
                return;
        }
    }
}
