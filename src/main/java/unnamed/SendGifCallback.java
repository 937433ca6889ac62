/*
 * Zero-argument callback that runs one of two static actions on the held activity and returns that
 * action's result.
 */
package unnamed;

import com.mivavan.chat.app.ui.media.SendGifActivity;

import kotlin.jvm.functions.Function0;

public final class SendGifCallback implements Function0 {
    public final int variant;
    public final SendGifActivity activity;

    public SendGifCallback(SendGifActivity sendGifActivity, int i) {
        this.variant = i;
        this.activity = sendGifActivity;
    }

    @Override
    public final Object invoke() {
        // 0 runs handleClose; any other value runs handleSend.
        switch (this.variant) {
            case 0:
                return SendGifActivity.handleClose(this.activity);
            default:
                return SendGifActivity.handleSend(this.activity);
        }
    }
}
