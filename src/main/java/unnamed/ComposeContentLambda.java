/*
 * Adapts one of five composable calls to the Function2 shape (composer, flags), keeping each
 * call's fixed arguments in generic fields whose meaning depends on type. Each constructor fixes
 * type and fills subject, action, flag and changed, and invoke() casts them back to what its case
 * needs. Types 0 and 4 call library functions with a derived changed value and return Unit. Types
 * 1 to 3 pass changed and the flags integer to app functions and return their result.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.mivavan.chat.app.data.entity.ReportReasonOption;
import com.mivavan.chat.app.ui.media.FileShareComponentsKt;
import com.mivavan.chat.app.ui.report.ReportProfileComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements Function2 {

    public final int type;

    /**
     * Holds the Modifier, ReportReasonOption, Function or ResolvedTextDirection, depending on
     * type. A mismatch shows up only as a ClassCastException inside invoke().
     */
    public final Object subject;

    public final Object action;

    public final boolean flag;

    /**
     * Passed on raw in types 1 to 3, but with its lowest bit set in types 0 and 4.
     */
    public final int changed;

    public ComposeContentLambda(Modifier modifier, Function0 function0, boolean z, int i) {
        this.type = 0;
        this.subject = modifier;
        this.action = function0;
        this.flag = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        boolean z = this.flag;
        Object action = this.action;
        Object subject = this.subject;
        switch (i) {
            case 0:
                // changed | 1 forces the low bit before RecomposeScopeImplKt.a, so 6 becomes 7;
                // flags is ignored in this case.
                AndroidSelectionHandles_androidKt.c((Modifier) subject, (Function0) action, z, (Composer) composer, RecomposeScopeImplKt.a(i2 | 1));
                return unit;
            case 1:
                // flags must be an Integer here and in types 2 and 3, or the cast throws.
                return FileShareComponentsKt.fileShareDialogContent(z, (Function0) action, (Function0) subject, i2, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return ReportProfileComponentsKt.renderReportReasonItem((ReportReasonOption) subject, z, (Function0) action, i2, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                return TalkListDialogsKt.deleteTalksDialogContent(z, (Function0) action, (Function3) subject, i2, (Composer) composer, ((Integer) flags).intValue());
            default:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) action;
                TextFieldSelectionManagerKt.a(z, (ResolvedTextDirection) subject, textFieldSelectionManager, (Composer) composer, RecomposeScopeImplKt.a(i2 | 1));
                return unit;
        }
    }

    public ComposeContentLambda(ReportReasonOption reportReasonOption, boolean z, Function0 function0, int i) {
        this.type = 2;
        this.subject = reportReasonOption;
        this.flag = z;
        this.action = function0;
        this.changed = i;
    }

    /**
     * type comes from the last argument, not from i. invoke() expects 1 with a Function0 in
     * function1, or 3 with a Function3; any other value reaches branches whose casts expect
     * different types.
     */
    public ComposeContentLambda(boolean z, Function0 function0, Function function1, int i, int i2) {
        this.type = i2;
        this.flag = z;
        this.action = function0;
        this.subject = function1;
        this.changed = i;
    }

    public ComposeContentLambda(boolean z, ResolvedTextDirection resolvedTextDirection, TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.type = 4;
        this.flag = z;
        this.subject = resolvedTextDirection;
        this.action = textFieldSelectionManager;
        this.changed = i;
    }
}
