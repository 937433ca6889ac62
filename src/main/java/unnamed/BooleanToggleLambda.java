/*
 * Zero-argument callback for a boolean toggle. Depending on kind, it either calls onValueChange
 * with the negated captured value itself, or hands the same callback and value to the report or
 * talk-list toggle helper.
 */
package unnamed;

import com.mivavan.chat.app.ui.report.ReportProfileComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleLambda implements Function0 {
    public final int kind;
    public final Function1 onValueChange;
    public final boolean value;

    public BooleanToggleLambda(Function1 onValueChange, boolean value, int kind) {
        this.kind = kind;
        this.onValueChange = onValueChange;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean value = this.value;
        Function1 onValueChange = this.onValueChange;
        // Kind 0 and every kind outside 1 to 2 negate directly, so a captured true makes
        // onValueChange receive false. Kinds 1 and 2 return whatever their helper returns.
        switch (kind) {
            case 0:
                onValueChange.invoke(Boolean.valueOf(!value));
                return unit;
            case 1:
                return ReportProfileComponentsKt.toggleReportOption(onValueChange, value);
            case 2:
                return TalkListDialogsKt.toggleTalkListOption(onValueChange, value);
            default:
                onValueChange.invoke(Boolean.valueOf(!value));
                return unit;
        }
    }
}
