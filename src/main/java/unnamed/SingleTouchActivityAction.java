/*
 * A no-argument function that holds a SingleTouchImageViewActivity and, when invoked, returns the
 * result of one of two static callbacks on it, chosen by the index set at construction.
 */
package unnamed;

import com.mivavan.chat.app.ui.media.SingleTouchImageViewActivity;

import kotlin.jvm.functions.Function0;

public final class SingleTouchActivityAction implements Function0 {
    public final int caseIndex;
    public final SingleTouchImageViewActivity activity;

    public SingleTouchActivityAction(SingleTouchImageViewActivity singleTouchImageViewActivity, int i) {
        this.caseIndex = i;
        this.activity = singleTouchImageViewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 calls closeCallback; every other value calls shareImageCallback.
        switch (this.caseIndex) {
            case 0:
                return SingleTouchImageViewActivity.closeCallback(this.activity);
            default:
                return SingleTouchImageViewActivity.shareImageCallback(this.activity);
        }
    }
}
