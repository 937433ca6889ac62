/*
 * Three-argument lambda carrying four captured values that, by variant, either renders a
 * context-menu item itself or forwards its captures plus its call arguments to a screen function.
 * Variant 0 builds the item from a label provider, a leading icon and a click action; variants 1
 * to 5 hand off to settings actions, file share, remove ads, talk-list flag changes and talk-list
 * rows. Typed constructors fix the variant and place their parameters into the generic fields; the
 * general constructor takes the variant directly, so its caller must supply the captures in the
 * order the chosen branch casts them.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.media.FileShareScreenKt;
import com.mivavan.chat.app.ui.media.FileShareUiState;
import com.mivavan.chat.app.ui.purchase.RemoveAdsScreenKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsUiState;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;
import com.mivavan.chat.app.ui.talks.TalkListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ComposableContentLambda implements Function3 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object lastArg;

    public ComposableContentLambda(Object firstArg, Object secondArg, Object thirdArg, Object lastArg, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.lastArg = lastArg;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        Object lastCapture = this.lastArg;
        Object thirdCapture = this.thirdArg;
        Object secondCapture = this.secondArg;
        Object firstCapture = this.firstArg;
        switch (variant) {
            case 0:
                final Function2 labelProvider = (Function2) firstCapture;
                final ContextMenuScope contextMenuScope = (ContextMenuScope) secondCapture;
                final Function3 leadingIcon = (Function3) thirdCapture;
                final Function0 onClick = (Function0) lastCapture;
                final ContextMenuColors contextMenuColors = (ContextMenuColors) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                // When the caller left bits 1 and 2 of the change mask clear (mask 6), they are
                // filled from composer.U on the colors: 4 if it returns true, 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= composer.U(contextMenuColors) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4, and the test is false only when they equal 18: a
                // mask of 18 (2|16) gives false, while 20 (4|16) leaves 16 and so gives true.
                // composer.s then decides between rendering and the composer.L branch.
                if (composer.s(intValue & 1, (intValue & 19) != 18)) {
                    final String label = (String) labelProvider.invoke(composer, 0);
                    // A label for which StringsKt.u returns true is passed to the check with the
                    // blank-label message before rendering.
                    if (StringsKt.u(label)) {
                        InlineClassHelperKt.c("Label must not be blank");
                    }
                    // getClass() throws NullPointerException on a null scope, so a missing scope
                    // fails here.
                    contextMenuScope.getClass();
                    Boolean enabled = Boolean.TRUE;
                    // (intValue << 9) & 7168 moves bits 1 to 3 of the mask into bits 10 to 12, so
                    // 4 becomes 2048 and 2 becomes 1024; enabled is always TRUE.
                    ComposableSingletons$ContextMenuUiKt.a.e(label, enabled, contextMenuColors, leadingIcon, onClick, composer, (intValue << 9) & 7168);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            case 1:
                return CustomSettingsDialogsKt.actionsColumnContent((Function0) lastCapture, (Function0) firstCapture, (Function0) secondCapture, (Function0) thirdCapture, (ColumnScope) first, (Composer) second, (Integer) third);
            case 2:
                return FileShareScreenKt.screenContent((FileShareUiState) firstCapture, (Function1) secondCapture, (Function1) thirdCapture, (LazyListState) lastCapture, (PaddingValues) first, (Composer) second, (Integer) third);
            case 3:
                return RemoveAdsScreenKt.screenContent((RemoveAdsUiState) firstCapture, (Function0) lastCapture, (Function0) secondCapture, (Function0) thirdCapture, (PaddingValues) first, (Composer) second, (Integer) third);
            case 4:
                return TalkListRouteKt.onFlagsChanged((List) firstCapture, (TalkListViewModel) secondCapture, (MutableState) thirdCapture, (MutableState) lastCapture, (Boolean) first, (Boolean) second, (Boolean) third);
            default:
                return TalkListRowsKt.rowsColumnContent((List) firstCapture, (List) secondCapture, (Function1) thirdCapture, (Context) lastCapture, (ColumnScope) first, (Composer) second, (Integer) third);
        }
    }

    /**
     * Variant 1 constructor: the first argument is stored in lastArg, and the branch passes
     * lastArg first, so actionsColumnContent receives the four actions in the order given here.
     */
    public ComposableContentLambda(Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
        this.variant = 1;
        this.lastArg = function0;
        this.firstArg = function02;
        this.secondArg = function03;
        this.thirdArg = function04;
    }

    /**
     * Variant 3 constructor: lastArg again takes the first Function0 and is passed second, right
     * after the state, so screenContent also keeps the order given here.
     */
    public ComposableContentLambda(RemoveAdsUiState removeAdsUiState, Function0 function0, Function0 function02, Function0 function03) {
        this.variant = 3;
        this.firstArg = removeAdsUiState;
        this.lastArg = function0;
        this.secondArg = function02;
        this.thirdArg = function03;
    }

    public ComposableContentLambda(Function2 labelProvider, ContextMenuScope contextMenuScope, Function3 leadingIcon, Function0 onClick) {
        this.variant = 0;
        this.firstArg = labelProvider;
        this.secondArg = contextMenuScope;
        this.thirdArg = leadingIcon;
        this.lastArg = onClick;
    }
}
