/*
 * Packs the arguments of one of six composable calls into six untyped slots plus a change mask. On
 * invoke it casts the slots back and re-runs the call chosen by kind: the banned-account screen, a
 * captured content lambda, a settings dialog, the file-share screen, the report-profile screen or
 * ScaffoldKt.b. Each constructor fixes kind and decides which value lands in which slot, and each
 * switch branch reads the slots with matching casts, so a constructor and its branch must change
 * together. The screen and dialog branches unbox the incoming flags argument; the content and
 * ScaffoldKt.b branches ignore it.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.mivavan.chat.app.ui.banned.AppBannedScreenKt;
import com.mivavan.chat.app.ui.banned.AppBannedUiState;
import com.mivavan.chat.app.ui.media.FileShareScreenKt;
import com.mivavan.chat.app.ui.media.FileShareUiState;
import com.mivavan.chat.app.ui.report.ReportProfileScreenKt;
import com.mivavan.chat.app.ui.report.ReportProfileUiState;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    /**
     * Kinds map as follows: 0 banned screen, 1 content lambda, 2 dialog, 3 file share, 4 report
     * profile. Any other value, including the 5 set by the ScaffoldKt.b constructor, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Slots are typed Object because their meaning depends on kind. Every shown constructor fills
     * all six of them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * The screen and dialog branches forward this mask unchanged. The content branch refreshes it
     * and sets bit 0, and the default branch passes it as the first argument.
     */
    public final int changed;

    /**
     * Casts are not checked against kind, so a slot holding the wrong type throws
     * ClassCastException here rather than at construction. For kinds 0, 2, 3 and 4, flagsArg is
     * unboxed as an Integer and must be non-null, and their helpers supply the return value. The
     * other branches return Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        Object sixth = this.sixth;
        Object result;
        switch (kind) {
            case 0: {
                AppBannedUiState state = (AppBannedUiState) first;
                Function0 onNavigateHome = (Function0) second;
                Function0 onNavigateBannedAccounts = (Function0) third;
                Function0 onNavigateChat = (Function0) fourth;
                Function0 onNavigateBlockedChats = (Function0) fifth;
                Function0 onNavigateLoginAccount = (Function0) sixth;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                result = AppBannedScreenKt.recomposeScreen(state, onNavigateHome, onNavigateBannedAccounts, onNavigateChat, onNavigateBlockedChats, onNavigateLoginAccount, this.changed, composer, flags);
                break;
            }
            case 1: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) first;
                Boolean flag = (Boolean) third;
                Composer composer = (Composer) composerArg;
                // The mask goes through updateChangedFlags first and bit 0 is ORed in afterwards,
                // so a captured mask of 0 becomes updateChangedFlags(0) | 1.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                // The content lambda receives the five remaining slots in order, with the third
                // already cast to Boolean, followed by the Composer and the updated mask.
                content.invoke(second, flag, fourth, fifth, sixth, composer, updatedFlags);
                result = unit;
                break;
            }
            case 2: {
                String title = (String) first;
                // Slot order and parameter order differ here. The four strings come from slots
                // one, four, five and six, and the two callbacks from slots two and three, as the
                // generic constructor stores them.
                String message = (String) fourth;
                String confirmText = (String) fifth;
                String dismissText = (String) sixth;
                Function0 onConfirm = (Function0) second;
                Function0 onDismiss = (Function0) third;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                result = CustomSettingsDialogsKt.recomposeDialog(title, message, confirmText, dismissText, onConfirm, onDismiss, this.changed, composer, flags);
                break;
            }
            case 3: {
                FileShareUiState state = (FileShareUiState) first;
                Function0 onImagePicker = (Function0) second;
                Function1 saveImage = (Function1) fourth;
                Function1 onPickFile = (Function1) fifth;
                // onClose is read from the third slot although it is the fifth argument of
                // fileShareScreenSlot, because the file-share constructor stores it there.
                Function0 onClose = (Function0) third;
                Function1 onShareWith = (Function1) sixth;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                result = FileShareScreenKt.fileShareScreenSlot(state, onImagePicker, saveImage, onPickFile, onClose, onShareWith, this.changed, composer, flags);
                break;
            }
            case 4: {
                // Uses the same slot pattern as kind 2: the two Function0 values sit in slots two
                // and three, and the three Function1 values in slots four to six.
                ReportProfileUiState errorShow = (ReportProfileUiState) first;
                Function1 onReasonChange = (Function1) fourth;
                Function1 submitReport = (Function1) fifth;
                Function1 onCommentChange = (Function1) sixth;
                Function0 onBack = (Function0) second;
                Function0 onDismiss = (Function0) third;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                result = ReportProfileScreenKt.ReportProfileScreenRecompose(errorShow, onReasonChange, submitReport, onCommentChange, onBack, onDismiss, this.changed, composer, flags);
                break;
            }
            default: {
                Function2 topBar = (Function2) first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) second;
                Function2 snackbar = (Function2) third;
                Function2 fab = (Function2) fourth;
                WindowInsets insets = (WindowInsets) fifth;
                Function2 bottomBar = (Function2) sixth;
                Composer composer = (Composer) composerArg;
                // The trailing flags are always updateChangedFlags(1), independent of flagsArg,
                // and the captured mask goes first in the argument list.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ScaffoldKt.b(this.changed, topBar, content, snackbar, fab, insets, bottomBar, composer, updatedFlags);
                result = unit;
            }
        }

        return result;
    }

    /**
     * Generic constructor for kinds 2 and 4. The two Function0 arguments go to slots two and
     * three, and the three objects listed before them go to slots four to six.
     */
    public ComposeScreenLambda(Object first, Object fourth, Object fifth, Object sixth, Function0 second, Function0 third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind 0 and stores the state and five navigation callbacks in argument order.
     */
    public ComposeScreenLambda(AppBannedUiState state, Function0 onNavigateHome, Function0 onNavigateBannedAccounts, Function0 onNavigateChat, Function0 onNavigateBlockedChats, Function0 onNavigateLoginAccount, int changed) {
        this.kind = 0;
        this.first = state;
        this.second = onNavigateHome;
        this.third = onNavigateBannedAccounts;
        this.fourth = onNavigateChat;
        this.fifth = onNavigateBlockedChats;
        this.sixth = onNavigateLoginAccount;
        this.changed = changed;
    }

    /**
     * Fixes kind 3. onClose goes to slot three and the first two Function1 values to slots four
     * and five, matching the reads in that branch.
     */
    public ComposeScreenLambda(FileShareUiState state, Function0 onImagePicker, Function1 saveImage, Function1 onPickFile, Function0 onClose, Function1 onShareWith, int changed) {
        this.kind = 3;
        this.first = state;
        this.second = onImagePicker;
        this.fourth = saveImage;
        this.fifth = onPickFile;
        this.third = onClose;
        this.sixth = onShareWith;
        this.changed = changed;
    }

    /**
     * Fixes kind 5, which reaches the default branch because no case matches it.
     */
    public ComposeScreenLambda(int changed, Function2 topBar, ComposableLambdaImpl content, Function2 snackbar, Function2 fab, WindowInsets insets, Function2 bottomBar, int defaults) {
        this.kind = 5;
        this.changed = changed;
        this.first = topBar;
        this.second = content;
        this.third = snackbar;
        this.fourth = fab;
        this.fifth = insets;
        this.sixth = bottomBar;
    }

    /**
     * Fixes kind 1 and stores the content lambda and its five arguments in call order.
     */
    public ComposeScreenLambda(ComposableLambdaImpl first, Object second, Boolean third, Object fourth, Object fifth, Object sixth, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }
}
