/*
 * Two-argument composable callback that replays a dialog call with a captured label, dismiss
 * callback, selection callback and flag word, using the Composer and int given at each invocation.
 * Kind 0 calls CustomSettingsDialogsKt.customSettingsTimeDialog. Every other kind calls
 * TalkListDialogsKt.talkListInputDialog, with the same argument order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogRestartLambda implements Function2 {
    public final int kind;
    public final String label;
    public final Function0 onDismissRequest;
    public final Function1 onSelected;
    public final int changedFlags;

    public DialogRestartLambda(String dayLabel, Function0 onDismissRequest, Function1 onTimeSelected, int changedFlags, int kind) {
        this.kind = kind;
        this.label = dayLabel;
        this.onDismissRequest = onDismissRequest;
        this.onSelected = onTimeSelected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        String label = this.label;
        Function1 onSelected = this.onSelected;
        Function0 onDismissRequest = this.onDismissRequest;
        int changedFlags = this.changedFlags;
        // Unlike the other replay classes, changedFlags is passed exactly as captured and is not
        // run through updateChangedFlags. The caller's int goes in as a separate last argument, so
        // each helper receives both the original flags and the current ones.
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                return CustomSettingsDialogsKt.customSettingsTimeDialog(label, onDismissRequest, onSelected, changedFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                return TalkListDialogsKt.talkListInputDialog(label, onDismissRequest, onSelected, changedFlags, composer2, intValue2);
        }
    }
}
