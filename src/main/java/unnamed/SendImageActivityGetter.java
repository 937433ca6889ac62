/*
 * Delays one of three static send-image callbacks until invoked, passing the stored activity each
 * time. Kinds 0 and 1 pick the first two callbacks, and any other kind picks the third. The
 * callback's result is returned as is.
 */
package unnamed;

import com.mivavan.chat.app.ui.media.SendImageActivity;

import kotlin.jvm.functions.Function0;

public final class SendImageActivityGetter implements Function0 {
    public final int kind;
    public final SendImageActivity activity;

    public SendImageActivityGetter(SendImageActivity sendImageActivity, int i) {
        this.kind = i;
        this.activity = sendImageActivity;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SendImageActivity.sendImageCallback0(this.activity);
            case 1:
                return SendImageActivity.sendImageCallback1(this.activity);
            default:
                return SendImageActivity.sendImageCallback2(this.activity);
        }
    }
}
