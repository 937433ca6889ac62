/*
 * Captures an icon, its text, a click callback and an int, and passes them with the composer and
 * the incoming changed flags to one of two dialog option rows. Mode 0 selects the chat background
 * dialog's option; every other value selects the settings wallpaper option.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for an icon option row in a dialog; {@code mode} picks the dialog.
 */
public final class ImageVectorDialogLambda implements Function2 {
    public final int mode;
    public final ImageVector vector;
    public final String text;
    public final Function0 onClick;
    /**
     * Holds the constructor's titleResId and is passed to both targets as the fourth argument,
     * right after the click callback.
     */
    public final int flags;

    public ImageVectorDialogLambda(ImageVector imageVector, String contentDescription, Function0 onClick, int titleResId, int mode) {
        this.mode = mode;
        this.vector = imageVector;
        this.text = contentDescription;
        this.onClick = onClick;
        this.flags = titleResId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ChatDialogsKt.changeBackgroundOptionUpdate(vector, text, onClick, flags, composer, changed);
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return CustomSettingsDialogsKt.updateSettingsWallpaperOption(vector, text, onClick, flags, composer, changed);
            }
        }
    }
}
