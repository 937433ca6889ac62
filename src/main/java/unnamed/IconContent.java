/*
 * Replays one of two icon composables with the saved ImageVector plus the Composer and int
 * supplied at invoke time. Variant 0 selects the chat background icon, and any other value selects
 * the settings wallpaper icon.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of two icon composables, selected by {@code variant}.
 */
public final class IconContent implements Function2 {
    public final int variant;
    public final ImageVector icon;

    public IconContent(ImageVector imageVector, int i) {
        this.variant = i;
        this.icon = imageVector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The runtime's int is forwarded as it is, because this class captures no flags of its
        // own.
        int intValue = ((Integer) obj2).intValue();
        ImageVector icon = this.icon;
        switch (i) {
            case 0:
                return ChatDialogsKt.changeBackgroundIcon(icon, composer, intValue);
            default:
                return CustomSettingsDialogsKt.settingsWallpaperIcon(icon, composer, intValue);
        }
    }
}
