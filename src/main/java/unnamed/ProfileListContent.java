/*
 * Composable content adapter for edit-profile image lists: captures a list, a click callback and a
 * flag integer, and on invoke forwards them with the Composer and the unboxed integer to one of
 * two static functions chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileListContent implements Function2 {
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ List items;

    public /* synthetic */ ProfileListContent(List list, Function0 function0, int changedFlags, int kind) {
        this.kind = kind;
        this.items = list;
        this.onClick = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = this.changedFlags;
        Function0 function0 = this.onClick;
        List list = this.items;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 renders the image list content; every other kind renders the waiting-images
        // dialog content, both with identical argument order.
        switch (this.kind) {
            case 0:
                return EditProfileComponentsKt.imageListContent(list, function0, flags, composer, intValue);
            default:
                return EditProfileDialogsKt.waitingImagesContent(list, function0, flags, composer, intValue);
        }
    }
}
