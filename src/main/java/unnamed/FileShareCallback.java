/*
 * Single-argument callback that forwards its value, together with the captured FileShareActivity,
 * to one of three static handlers of that activity, chosen by type.
 */
package unnamed;

import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.media.FileShareActivity;

import kotlin.jvm.functions.Function1;

/**
 * Um adaptador de função que encaminha os eventos ao FileShareActivity, conforme o tipo dado.
 */
public final class FileShareCallback implements Function1 {
    public final int type;
    public final FileShareActivity activity;

    public FileShareCallback(FileShareActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The value's runtime type must match the branch, or the cast throws ClassCastException: a
        // TalkChat for 0, an Integer for 1, and a Boolean for any other type.
        switch (this.type) {
            case 0:
                return FileShareActivity.onTalkChatSelected(this.activity, (TalkChat) value);
            case 1:
                return FileShareActivity.onFragmentLifecycleChanged(this.activity, (Integer) value);
            default:
                return FileShareActivity.onFlagChanged(this.activity, (Boolean) value);
        }
    }
}
