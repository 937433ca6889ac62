/*
 * Composable content that passes a captured Uri and changed mask, together with the Composer and
 * Integer that the runtime hands to invoke, to the GIF sending content when type is 0 and to the
 * image sending content for any other type.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.media.SendGifComponentsKt;
import com.mivavan.chat.app.ui.media.SendImageComponentsKt;

import kotlin.jvm.functions.Function2;

public final class MediaComponentContent implements Function2 {
    public final int type;
    public final Uri uri;
    public final int changed;

    public MediaComponentContent(Uri uri, int changed, int type) {
        this.type = type;
        this.uri = uri;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                return SendGifComponentsKt.sendGifContent(this.uri, this.changed, (Composer) composerArg, (Integer) changedArg);
            default:
                return SendImageComponentsKt.sendImageContent(this.uri, this.changed, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
