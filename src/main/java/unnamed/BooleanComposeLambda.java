/*
 * Adapts a captured boolean into a two-argument composable call. It passes the composer and the
 * incoming changed flags unchanged to one of two content functions, chosen by mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.common.UserProfileSheetKt;
import com.mivavan.chat.app.ui.media.FileShareComponentsKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda taking a single boolean; {@code mode} picks the component to draw.
 */
public final class BooleanComposeLambda implements Function2 {
    public final int mode;
    public final boolean flag;

    public BooleanComposeLambda(boolean z, int i) {
        this.mode = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final boolean z = this.flag;
        final Composer composer = (Composer) composerArg;
        final int changed = (Integer) changedArg;

        // Mode 0 selects the file-share status content; every other value, not only 1, goes to the
        // profile sheet status content.
        switch (this.mode) {
            case 0: {
                return FileShareComponentsKt.fileShareStatusContent(z, composer, changed);
            }
            default: {
                return UserProfileSheetKt.profileSheetStatusContent(z, composer, changed);
            }
        }
    }
}
