/*
 * Routes an activity result to one of six static ChatActivity handlers, chosen by the variant
 * fixed at construction; any value outside 0 to 4 goes to the permissions handler.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.mivavan.chat.app.ui.chat.ChatActivity;

import java.util.Map;

public final class ChatActivityResultHandler implements ActivityResultCallback {
    public final int variant;
    public final ChatActivity chatActivity;

    public ChatActivityResultHandler(ChatActivity chatActivity, int variant) {
        this.variant = variant;
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int variant = this.variant;
        ChatActivity chatActivity = this.chatActivity;
        // Each cast must match what the caller delivers for this variant: a Uri for 0, an
        // ActivityResult for 1 to 4, and a Map for any other value; a mismatch fails with
        // ClassCastException before the handler runs.
        switch (variant) {
            case 0:
                ChatActivity.onUriResult(chatActivity, (Uri) result);
                return;
            case 1:
                ChatActivity.onFirstActivityResult(chatActivity, (ActivityResult) result);
                return;
            case 2:
                ChatActivity.onSecondActivityResult(chatActivity, (ActivityResult) result);
                return;
            case 3:
                ChatActivity.onThirdActivityResult(chatActivity, (ActivityResult) result);
                return;
            case 4:
                ChatActivity.onFourthActivityResult(chatActivity, (ActivityResult) result);
                return;
            default:
                ChatActivity.onPermissionsResult(chatActivity, (Map) result);
                return;
        }
    }
}
