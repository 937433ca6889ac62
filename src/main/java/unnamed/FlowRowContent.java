/*
 * Wraps a list as a (FlowRowScope, Composer, Int) function to serve as flow row content. Kind 0
 * feeds the edit-profile flow row, and any other kind feeds the user-profile sheet flow row. Both
 * branches pass the same list and unbox the third argument as an int.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.common.UserProfileSheetKt;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class FlowRowContent implements Function3 {
    public final int kind;
    public final List items;

    public FlowRowContent(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return EditProfileComponentsKt.recomposeEditProfileFlowRow(this.items, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return UserProfileSheetKt.recomposeUserProfileFlowRow(this.items, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
