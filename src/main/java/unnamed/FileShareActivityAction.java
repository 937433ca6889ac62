/*
 * Binds a FileShareActivity to one of three static action handlers so the action can be passed
 * around as a Function0. Kinds 0 and 1 pick the first and second handler, and every other kind
 * picks the third. Invoke returns the handler's result unchanged.
 */
package unnamed;

import com.mivavan.chat.app.ui.media.FileShareActivity;

import kotlin.jvm.functions.Function0;

public final class FileShareActivityAction implements Function0 {
    public final int kind;
    public final FileShareActivity this$0;

    public FileShareActivityAction(FileShareActivity fileShareActivity, int i) {
        this.kind = i;
        this.this$0 = fileShareActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        FileShareActivity fileShareActivity = this.this$0;
        switch (i) {
            case 0:
                return FileShareActivity.handleFirstAction(fileShareActivity);
            case 1:
                return FileShareActivity.handleSecondAction(fileShareActivity);
            default:
                return FileShareActivity.handleThirdAction(fileShareActivity);
        }
    }
}
