/*
 * Adapts a one-argument callback for the settings and talk-list routes. invoke casts its argument
 * to the type the chosen kind expects and forwards it, with the captured callback and
 * MutableState, to a helper in CustomSettingsRouteKt or TalkListRouteKt, returning that helper's
 * result. Eleven kinds share one class, so kind alone decides both the argument type and the
 * helper.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.settings.CustomSettingsRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListRouteKt;

import kotlin.jvm.functions.Function1;

public final class SettingsCallbackLambda implements Function1 {
    /**
     * Kind 0 takes an Integer, 1 a String, 2 to 8 a Boolean, and 9 or any other value a TalkChat.
     * Every value other than 0 to 9 reaches onTalkChatConfirmed.
     */
    public final int kind;
    public final MutableState state;
    public final Function1 callback;

    /**
     * Parameters come in the order callback, state, kind, which differs from the order the fields
     * are declared in.
     */
    public SettingsCallbackLambda(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        MutableState state = this.state;
        Function1 callback = this.callback;
        switch (kind) {
            case 0: {
                // Unboxing means a null argument throws NullPointerException for kinds 0 and 2 to
                // 8. Kinds 1, 9 and the default pass null through the cast to their helper.
                int value = (Integer) arg;
                return CustomSettingsRouteKt.selectIntAndDismiss(callback, state, value);
            }
            case 1: {
                String value = (String) arg;
                return CustomSettingsRouteKt.selectStringAndDismiss(callback, state, value);
            }
            case 2: {
                boolean value = (Boolean) arg;
                return CustomSettingsRouteKt.onDownloadChanged(callback, state, value);
            }
            case 3: {
                boolean value = (Boolean) arg;
                return CustomSettingsRouteKt.onNotificationsChanged(callback, state, value);
            }
            case 4: {
                boolean value = (Boolean) arg;
                return CustomSettingsRouteKt.onReadReceiptsChanged(callback, state, value);
            }
            case 5: {
                boolean value = (Boolean) arg;
                return CustomSettingsRouteKt.onAcceptImagesChanged(callback, state, value);
            }
            case 6: {
                boolean value = (Boolean) arg;
                return CustomSettingsRouteKt.onDiscoveryChanged(callback, state, value);
            }
            case 7: {
                boolean value = (Boolean) arg;
                return CustomSettingsRouteKt.onPrivacyChanged(callback, state, value);
            }
            case 8: {
                boolean value = (Boolean) arg;
                return CustomSettingsRouteKt.onDebugNoAdsChanged(callback, state, value);
            }
            case 9: {
                TalkChat value = (TalkChat) arg;
                return TalkListRouteKt.onTalkChatSelected(callback, state, value);
            }
            default: {
                TalkChat value = (TalkChat) arg;
                return TalkListRouteKt.onTalkChatConfirmed(callback, state, value);
            }
        }
    }
}
