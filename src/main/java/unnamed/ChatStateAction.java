/*
 * Zero-argument action with two uses, chosen by the constructor. Kind 0 runs the chat back-press
 * handler with the view model, the theme callback and three states. Kind 1 copies a density and
 * three animation specs into a DrawerState. The five generic fields are shared by both uses, so
 * their meaning depends on kind.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import com.mivavan.chat.app.ui.chat.ChatRouteKt;
import com.mivavan.chat.app.ui.chat.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatStateAction implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * second holds selectedThemeId and third holds selectedRoomId. invoke reads them back as third
     * then second, so handleBackPress receives the room state before the theme state, matching
     * this parameter order.
     */
    public ChatStateAction(ChatViewModel viewModel, Function1 onThemeChanged, MutableState showThemeDialog, MutableState selectedRoomId, MutableState selectedThemeId) {
        this.kind = 0;
        this.primary = viewModel;
        this.secondary = onThemeChanged;
        this.first = showThemeDialog;
        this.third = selectedRoomId;
        this.second = selectedThemeId;
    }

    public ChatStateAction(DrawerState drawerState, Density density, FiniteAnimationSpec enter, FiniteAnimationSpec exit, FiniteAnimationSpec scrim) {
        this.kind = 1;
        this.primary = drawerState;
        this.secondary = density;
        this.first = enter;
        this.second = exit;
        this.third = scrim;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> ChatRouteKt.handleBackPress((ChatViewModel) this.primary, (Function1) this.secondary, (MutableState) this.first, (State) this.third, (MutableState) this.second);
            default -> {
                DrawerState drawerState = (DrawerState) this.primary;
                Density density = (Density) this.secondary;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) this.first;
                FiniteAnimationSpec finiteAnimationSpec2 = (FiniteAnimationSpec) this.second;
                FiniteAnimationSpec finiteAnimationSpec3 = (FiniteAnimationSpec) this.third;
                TweenSpec tweenSpec = NavigationDrawerKt.a;
                ((SnapshotMutableStateImpl) drawerState.d).setValue(density);
                drawerState.e = finiteAnimationSpec;
                drawerState.f = finiteAnimationSpec2;
                drawerState.b = finiteAnimationSpec3;
                yield Unit.a;
            }
        };
    }
}
