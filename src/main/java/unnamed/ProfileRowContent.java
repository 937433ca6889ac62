/*
 * Three-argument composable content that hands the captured MutableState, together with the scope,
 * Composer and changed Integer received by invoke, to one of two content functions.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.common.UiNotificationHostKt;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;

import kotlin.jvm.functions.Function3;

/**
 * Adaptador que compõe o conteúdo de uma linha da edição de perfil ou de uma notificação animada,
 * a partir do estado fornecido.
 */
public final class ProfileRowContent implements Function3 {
    public final int type;
    public final MutableState state;

    public ProfileRowContent(MutableState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Type 0 needs the scope argument to be a RowScope and goes to profileRowContent. Any
        // other type needs an AnimatedVisibilityScope and goes to notificationContent; a mismatch
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                return EditProfileComponentsKt.profileRowContent(this.state, (RowScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            default:
                return UiNotificationHostKt.notificationContent(this.state, (AnimatedVisibilityScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
