/*
 * Supplies default values as a Kotlin Function0, with index picking one of thirty branches.
 * Indexes 0 to 22 and 28 delegate to static factories in the chat and settings screens, 23 builds
 * a color scheme through ColorSchemeKt.e, 24 returns Boolean.TRUE, 25 returns Unit, 26 returns
 * null, 27 throws, and any other index falls to createNullDialogState. The result type therefore
 * varies by index, so a caller must use an index whose value fits the slot it fills.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;

import com.mivavan.chat.app.ui.chat.ChatRouteKt;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;
import com.mivavan.chat.app.ui.chat.ChatViewModel;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsRouteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderDefaultLambda implements Function0 {
    /**
     * Final and set at construction, so each instance always yields the same kind of value.
     */
    public final int index;

    public ProviderDefaultLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        // Only case 25 returns this; every other case returns its own value.
        Unit unit = Unit.a;
        switch (i) {
            case 0:
                return ChatRouteKt.ignoreUnit();
            case 1:
                return ChatRouteKt.emptyAction();
            case 2:
                return ChatRouteKt.ignoreSignal();
            case 3:
                return ChatRouteKt.ignoreAction();
            case 4:
                return ChatRouteKt.createFlagState();
            case 5:
                return ChatScreenKt.defaultScreenAction();
            case 6:
                return ChatScreenKt.defaultScreenCallback();
            case 7:
                return ChatUiActions.noopBackClick();
            case 8:
                return ChatUiActions.noopCleanChat();
            case 9:
                return ChatUiActions.noopTopBarClick();
            case 10:
                return ChatUiActions.noopReport();
            case 11:
                return ChatUiActions.noopDeleteChat();
            case 12:
                return ChatUiActions.noopBlock();
            case 13:
                return ChatUiActions.noopUnblock();
            case 14:
                return ChatUiActions.noopAcceptImages();
            case 15:
                return ChatUiActions.noopLoadMore();
            case 16:
                return ChatUiActions.noopAddFavorite();
            case 17:
                return ChatUiActions.noopRemoveFavorite();
            case 18:
                return ChatUiActions.noopUploadClick();
            case 19:
                return ChatUiActions.noopCameraClick();
            case 20:
                return ChatUiActions.noopChangeBackground();
            case 21:
                return ChatUiActions.noopShowDetails();
            case 22:
                return ChatViewModel.defaultProviderValue();
            case 23:
                return ColorSchemeKt.e(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 24:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = ColorSchemeKt.a;
                return Boolean.TRUE;
            case 25:
                return unit;
            case 26:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = CompositionErrorContextKt.a;
                // Returns null rather than a value, so a consumer of index 26 must accept null.
                return null;
            case 27:
                // Index 27 never returns a value; invoking it throws whatever Errors.create builds
                // from this message.
                throw Errors.create("Unexpected call to default provider");
            case 28:
                return CustomSettingsDialogsKt.progressDialogNoOp();
            // Covers 29 and every index outside 0 to 28, including negatives.
            default:
                return CustomSettingsRouteKt.createNullDialogState();
        }
    }
}
