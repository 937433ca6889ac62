/*
 * Composable content that forwards a captured long and Function0 to one of seven dialog functions
 * in TalkListDialogsKt, chosen by type, together with the Composer and changed Integer passed to
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compõe um dos diálogos da lista de conversas, com base no tipo fornecido.
 */
public final class TalkListDialogContent implements Function2 {
    public final int type;
    public final Function0 callback;
    public final long value;

    /**
     * The constructor takes the callback before the value, but every dialog function receives the
     * value first; the two orders must not be confused when adding a variant.
     */
    public TalkListDialogContent(Function0 callback, long value, int type) {
        this.type = type;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Types 0 to 5 select the first through sixth dialogs in order; 6 and any other value,
        // negative ones included, select the seventh.
        switch (this.type) {
            case 0:
                return TalkListDialogsKt.firstDialogContent(this.value, this.callback, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return TalkListDialogsKt.secondDialogContent(this.value, this.callback, (Composer) composerArg, (Integer) changedArg);
            case 2:
                return TalkListDialogsKt.thirdDialogContent(this.value, this.callback, (Composer) composerArg, (Integer) changedArg);
            case 3:
                return TalkListDialogsKt.fourthDialogContent(this.value, this.callback, (Composer) composerArg, (Integer) changedArg);
            case 4:
                return TalkListDialogsKt.fifthDialogContent(this.value, this.callback, (Composer) composerArg, (Integer) changedArg);
            case 5:
                return TalkListDialogsKt.sixthDialogContent(this.value, this.callback, (Composer) composerArg, (Integer) changedArg);
            default:
                return TalkListDialogsKt.seventhDialogContent(this.value, this.callback, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
